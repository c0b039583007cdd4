/*
 * One page of short news items, with BaseInfo paging data. Each item holds agree and oppose counts
 * as ints and separate boolean flags for whether each reaction is set. Overloaded setters choose
 * between a count and a flag by argument type.
 */
package com.dorrarix.liandu.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class Fresh implements Serializable {


    private BaseInfo info;
    private List<ListBean> list;

    public BaseInfo getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setInfo(BaseInfo info) {
        this.info = info;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private long createdAt;
        private String content;

        /**
         * Defaults to -1, unlike the other ints here, which default to 0. A negative value
         * therefore marks an item whose group position was never assigned.
         */
        private int groupPosition = -1;

        /**
         * Stored as an int rather than a boolean; this class reads no meaning into it.
         */
        private int isImportant;

        private int agree;

        private int oppose;

        /**
         * The flags isAgree and isOppose are separate from the agree and oppose counts, and no
         * setter updates one from the other.
         */
        private boolean isAgree;

        private boolean isOppose;

        public int getAgree() {
            return agree;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getId() {
            return id;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public int getOppose() {
            return oppose;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAgree() {
            return isAgree;
        }

        public boolean isOppose() {
            return isOppose;
        }

        /**
         * Overload choice follows the argument type: setAgree(3) sets the count field agree to 3,
         * while setAgree(true) sets only the flag isAgree.
         */
        public void setAgree(int agree) {
            this.agree = agree;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public void setOppose(int oppose) {
            this.oppose = oppose;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Writes the boolean flag only; the int agree count stays unchanged, so a caller toggling
         * a reaction must adjust the count separately.
         */
        public void setAgree(boolean agree) {
            isAgree = agree;
        }

        /**
         * Same as setAgree(boolean): setOppose(true) sets isOppose, while setOppose(2) goes to the
         * int overload and changes the count.
         */
        public void setOppose(boolean oppose) {
            isOppose = oppose;
        }
    }
}
