/*
 * Holds one page of question entries from the requests named below: two paging ints and a list of
 * DataBean rows. Each row implements the adapter library's MultiItemEntity, so a multi-type list
 * adapter asks the row for getItemType to choose its layout. Here that choice depends only on
 * price.
 */
package com.example.farmingmasterymaster.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Data of RequestApi.getAskAndAnswerList, RequestApi.getAskAndAnswerSearchResult,
 * RequestApi.getSearchOfAsk, RequestApi.getUserInfoQA.
 */
public class AskAndAnswerBean {
    /**
     * Paging is kept as plain ints here, while CoinBean carries last_page as a String inside its
     * PageBean.
     */
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private int id;
        private String name;
        private String pic;
        private String title;
        private String type;
        private int price;
        private int status;
        private String num;
        private int sum;
        private String address;
        private String addtime;

        public int getId() {
            return id;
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

        public int getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }

        public int getSum() {
            return sum;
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
            // Worked cases: price 0 gives 1 and price 5 gives 2. A negative price such as -3 also
            // gives 1, since only a strictly positive price counts.
            return price > 0 ? 2 : 1;
        }
    }
}
