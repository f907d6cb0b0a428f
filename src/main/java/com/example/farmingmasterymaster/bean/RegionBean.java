package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * Items of the data list of RequestApi.getAllAddressInfo, RequestApi.getRegionInfo.
 */
public class RegionBean {
    private String name;
    private List<DataBeanX> data;

    public String getName() {
        return name;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * The pickers show an option as its toString().
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }

    public static class DataBeanX {
        private String name;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The pickers show an option as its toString().
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }

        public static class DataBean {
            private String name;

            public String getName() {
                return name;
            }

            /**
             * The pickers show an option as its toString().
             */
            @Override
            public String toString() {
                return name == null ? "" : name;
            }
        }
    }
}
