/*
 * Holds one followed entry as DataBean (id, name, pic); the outer class has no state of its own
 * and only scopes the nested type.
 */
package com.example.farmingmasterymaster.bean;

/**
 * Rows of MyAttentionAdapter.
 */
public class MyAttentionBean {

    public static class DataBean {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
