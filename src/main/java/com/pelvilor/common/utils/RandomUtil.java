/*
 * Returns random ints from 0 up to max - 1 using one shared Random; max must be positive.
 */
package com.pelvilor.common.utils;

import java.util.Random;

public class RandomUtil {

    private static Random sRandom=new Random();

    public static int nextInt(int max){
        return sRandom.nextInt(max);
    }
}
