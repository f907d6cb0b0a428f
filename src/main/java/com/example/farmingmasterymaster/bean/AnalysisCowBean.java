/*
 * Mutable holder for analysis results: numbers as doubles, many values as Strings,
 * number/type-code/text triples and three lists of nested row beans. It has no logic of its own.
 * Each getter returns the stored field unchanged, so unset strings and lists read as null and
 * unset numbers as 0. NutritionBean and MkBean are also used by AnalysisSleepBean, so a change to
 * them affects both beans.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

public class AnalysisCowBean {
    /**
     * sum is a String here, while TmrBean.sum is a double.
     */
    private String sum;
    /**
     * Primitive fields start at 0 or 0.0, so an absent value cannot be told apart from a real
     * zero.
     */
    private  double chengben;//成本
    private  double cu;//粗蛋白
    private  double jing;//泌乳净能
    /**
     * lzb, lzbtype and lzbtype_value are set independently; nothing in this class keeps the code
     * and its _value string consistent.
     */
    private  double lzb;
    private  int lzbtype;
    private  String lzbtype_value;
    private  double glb;
    /**
     * This belongs with xsd2 and xsd2type further down; both of those are Strings, unlike the int
     * codes lzbtype and swltype.
     */
    private  String xsd2type_value;
    private  double wyl;
    private  double jy;
    private  String mo;
    private  int swltype;
    private  String swltype_value;
    /**
     * yjb, xsd2, tr, swl and yk are Strings here but doubles in AnalysisSleepBean, so code that
     * copies values between the two must convert them.
     */
    private  String yjb;
    private  String xsd2;
    private  String xsd2type;
    private  String tr;
    private  String swl;
    private  String yk;
    /**
     * file is an int here but a String in AnalysisSleepBean.
     */
    private int file;
    private String ckg;
    /**
     * The three lists start as null, not empty, so callers need a null check before iterating.
     */
    private List<NutritionBean> nutrition;
    private List<MkBean> mk;
    private List<TmrBean> tmr;
    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public double getChengben() {
        return chengben;
    }

    public void setChengben(double chengben) {
        this.chengben = chengben;
    }

    public double getCu() {
        return cu;
    }

    public void setCu(double cu) {
        this.cu = cu;
    }

    public double getJing() {
        return jing;
    }

    public void setJing(double jing) {
        this.jing = jing;
    }

    public double getLzb() {
        return lzb;
    }

    public void setLzb(double lzb) {
        this.lzb = lzb;
    }

    public int getLzbtype() {
        return lzbtype;
    }

    public void setLzbtype(int lzbtype) {
        this.lzbtype = lzbtype;
    }

    public String getLzbtype_value() {
        return lzbtype_value;
    }

    public void setLzbtype_value(String lzbtype_value) {
        this.lzbtype_value = lzbtype_value;
    }

    public double getGlb() {
        return glb;
    }

    public void setGlb(double glb) {
        this.glb = glb;
    }

    public String getXsd2type_value() {
        return xsd2type_value;
    }

    public void setXsd2type_value(String xsd2type_value) {
        this.xsd2type_value = xsd2type_value;
    }

    public double getWyl() {
        return wyl;
    }

    public void setWyl(double wyl) {
        this.wyl = wyl;
    }

    public double getJy() {
        return jy;
    }

    public void setJy(double jy) {
        this.jy = jy;
    }

    public String getMo() {
        return mo;
    }

    public void setMo(String mo) {
        this.mo = mo;
    }

    public int getSwltype() {
        return swltype;
    }

    public void setSwltype(int swltype) {
        this.swltype = swltype;
    }

    public String getSwltype_value() {
        return swltype_value;
    }

    public void setSwltype_value(String swltype_value) {
        this.swltype_value = swltype_value;
    }

    public String getYjb() {
        return yjb;
    }

    public void setYjb(String yjb) {
        this.yjb = yjb;
    }

    public String getXsd2() {
        return xsd2;
    }

    public void setXsd2(String xsd2) {
        this.xsd2 = xsd2;
    }

    public String getXsd2type() {
        return xsd2type;
    }

    public void setXsd2type(String xsd2type) {
        this.xsd2type = xsd2type;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getSwl() {
        return swl;
    }

    public void setSwl(String swl) {
        this.swl = swl;
    }

    public String getYk() {
        return yk;
    }

    public void setYk(String yk) {
        this.yk = yk;
    }

    public int getFile() {
        return file;
    }

    public void setFile(int file) {
        this.file = file;
    }
    public String getCkg() {
        return ckg;
    }

    public void setCkg(String ckg) {
        this.ckg = ckg;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TmrBean> getTmr() {
        return tmr;
    }

    public void setTmr(List<TmrBean> tmr) {
        this.tmr = tmr;
    }

    public List<MkBean> getMk() {
        return mk;
    }

    public void setMk(List<MkBean> mk) {
        this.mk = mk;
    }

    public List<NutritionBean> getNutrition() {
        return nutrition;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes by the caller are
     * seen here.
     */
    public void setNutrition(List<NutritionBean> nutrition) {
        this.nutrition = nutrition;
    }

    /**
     * Row type for the tmr list. tz pairs with tztype and tztype_value in the same way as the
     * outer bean's triples, and those fields are again set independently.
     */
    public static class TmrBean {
        private String name;
        private double sum;
        /**
         * dm is a String, while sum, cankao and tz beside it are doubles.
         */
        private String dm;
        private double cankao;
        private double tz;
        private String tztype_value;
        private int tztype;
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



        public double getSum() {
            return sum;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }

        public String getDm() {
            return dm;
        }

        public void setDm(String dm) {
            this.dm = dm;
        }

        public double getCankao() {
            return cankao;
        }

        public void setCankao(double cankao) {
            this.cankao = cankao;
        }

        public double getTz() {
            return tz;
        }

        public void setTz(double tz) {
            this.tz = tz;
        }

        public String getTztype_value() {
            return tztype_value;
        }

        public void setTztype_value(String tztype_value) {
            this.tztype_value = tztype_value;
        }

        public int getTztype() {
            return tztype;
        }

        public void setTztype(int tztype) {
            this.tztype = tztype;
        }
    }

    /**
     * Row type for the nutrition list, shared with AnalysisSleepBean: a name plus mdi with an int
     * code and a String for that code.
     */
    public static class NutritionBean {
        private String name;
        private double mdi;
        private int mditype;
        private String mditype_value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMdi() {
            return mdi;
        }

        public void setMdi(double mdi) {
            this.mdi = mdi;
        }

        public int getMditype() {
            return mditype;
        }

        public void setMditype(int mditype) {
            this.mditype = mditype;
        }

        public String getMditype_value() {
            return mditype_value;
        }

        public void setMditype_value(String mditype_value) {
            this.mditype_value = mditype_value;
        }
    }

    /**
     * Row type for the mk list, shared with AnalysisSleepBean. kg, mkg and kgs are three separate
     * doubles; no accessor computes one from another.
     */
    public static class MkBean {
        private String name;
        private double kg;
        private double mkg;
        private double kgs;

        public double getKgs() {
            return kgs;
        }

        public void setKgs(double kgs) {
            this.kgs = kgs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMkg() {
            return mkg;
        }

        public void setMkg(double mkg) {
            this.mkg = mkg;
        }

        public double getKg() {
            return kg;
        }

        public void setKg(double kg) {
            this.kg = kg;
        }
    }
}
