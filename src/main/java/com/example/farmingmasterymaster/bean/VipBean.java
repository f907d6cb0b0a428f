/*
 * Holds the two plan lists from the VIP reply, _$1 and _$2. _$2Bean extends _$1Bean, so both lists
 * carry the same fields, and code written against _$1Bean handles either one. Only selected is
 * writable; it starts false and lets a screen mark one plan.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Data of RequestApi.getVipList.
 */
public class VipBean {
    private List<_$1Bean> _$1;
    private List<_$2Bean> _$2;

    public List<_$1Bean> get_$1() {
        return _$1;
    }

    public List<_$2Bean> get_$2() {
        return _$2;
    }

    public static class _$1Bean {
        private int id;
        private String name;
        /**
         * price, money and save are strings, so any sum or difference needs parsing first.
         */
        private String price;
        private String money;
        private String save;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getSave() {
            return save;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Sets only this plan's flag and clears no other, so keeping a single choice is the
         * caller's job.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /** A senior plan: the same fields as a basic one. */
    public static class _$2Bean extends _$1Bean {
    }
}
