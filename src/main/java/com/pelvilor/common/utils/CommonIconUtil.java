/*
 * Maps a sex code to an icon resource id: 1 gives the male icon, 2 the female icon, and any other
 * value 0.
 */
package com.pelvilor.common.utils;

import com.pelvilor.common.R;

public class CommonIconUtil {

    public static int getSexIcon(int sex){
        int resId=0;
        switch (sex) {
            case 1:
                resId=R.mipmap.icon_sex_male_1;
                break;
            case 2:
                resId=R.mipmap.icon_sex_female_1;
                break;
        }
        return resId;
    }

}
