package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getMyCollectionListEassy.
 */
public class MyCollectionEassyBean {
    private int current_page;
    private int total;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int sid;
        private String name;
        private String pic;
        private String title;
        private String type;
        private String price;
        private int status;
        private String num;
        private String nums;
        private String address;
        private String addtime;

        public int getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }

        public String getNums() {
            return nums;
        }

        public String getAddress() {
            return address;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * 1 is a question without a reward, 2 one with a reward (price above 0).
         */
        @Override
        public int getItemType() {
            // Null or empty price yields 1 without parsing. Otherwise the text goes through
            // Double.parseDouble: "0" gives 1, "12.5" gives 2, "-3" gives 1, and "NaN" gives 1
            // because NaN > 0 is false. Text that is not a number, such as "abc", throws
            // NumberFormatException out of getItemType.
            return price != null && !price.isEmpty() && Double.parseDouble(price) > 0 ? 2 : 1;
        }
    }
}
