package com.pelvilor.sugar.bean;

/**
 * A room type the anchor can open a room as: 0 free, 1 password, 2 a charge per entry, 3 a charge
 * per minute.
 */
public class LiveRoomTypeBean {

    private int id;
    private String name;
    private boolean checked;

    public LiveRoomTypeBean() {
    }

    public LiveRoomTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
