package com.example.farmingmasterymaster.bean;

import java.util.List;

/**
 * A province read from assets/area.json: [{"name", "city": [{"name", "area": [{"name"}]}]}].
 */
public class CityJsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The pickers show an option as its toString().
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * The pickers show an option as its toString().
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }

        public static class AreaBean {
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
