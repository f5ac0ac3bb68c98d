package com.pelvilor.sugar.bean;

/**
 * A user's VIP membership: its type and level (0 for none).
 */
public class Vip {

    private int type;
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
