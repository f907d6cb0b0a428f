/*
 * Mutable result holder close to AnalysisCowBean, but with most values as doubles and more
 * number/type-code/text triples (cu, jing, lzb, xsd2, wyl, swl). It reuses AnalysisCowBean's
 * NutritionBean and MkBean for its lists, has no tmr list, and adds md, jingtl and cutl. Getters
 * return fields unchanged: null for unset strings and lists, 0 for numbers.
 */
package com.example.farmingmasterymaster.bean;

import java.util.List;

public class AnalysisSleepBean {

    /**
     * Numeric fields start at 0, so 0 may mean either never set or a real zero.
     */
    private double chengben;
    private double cu;
    /**
     * cutype and cutype_value are separate fields; setting one leaves the other unchanged.
     */
    private int cutype;
    private String cutype_value;
    private double jing;
    /**
     * jingtype_value is stored as given, so a null passed in comes back as null, unlike the
     * empty-string getters of AnalysisBean.
     */
    private int jingtype;
    private String jingtype_value;
    /**
     * jingtl and cutl are Strings beside the doubles jing and cu, and they have no type code of
     * their own.
     */
    private String jingtl;
    private String cutl;
    private double lzb;
    private int lzbtype;
    private String lzbtype_value;
    /**
     * yjb, xsd2, tr, swl and yk are doubles here but Strings in AnalysisCowBean.
     */
    private double yjb;
    private double xsd2;
    /**
     * xsd2type is an int here, whereas AnalysisCowBean keeps it as a String.
     */
    private int xsd2type;
    private String xsd2type_value;
    private double wyl;
    /**
     * wyltype pairs with wyl the way lzbtype pairs with lzb; AnalysisCowBean has wyl but no
     * wyltype.
     */
    private int wyltype;
    private String wyltype_value;
    private double jy;
    private double tr;
    private String mo;
    private double swl;
    private int swltype;
    private String swltype_value;
    private double yk;
    /**
     * file is a String here and an int in AnalysisCowBean; sum and ckg are Strings in both.
     */
    private String file;
    private String sum;
    private String ckg;
    /**
     * The lists use AnalysisCowBean's nested classes, so a change there changes this bean's rows
     * too; both lists start as null.
     */
    private List<AnalysisCowBean.NutritionBean> nutrition;
    private List<AnalysisCowBean.MkBean> mk;
    /**
     * md has no counterpart in AnalysisCowBean.
     */
    private double md;
    public String getJingtl() {
        return jingtl;
    }

    public void setJingtl(String jingtl) {
        this.jingtl = jingtl;
    }

    public String getCutl() {
        return cutl;
    }

    public void setCutl(String cutl) {
        this.cutl = cutl;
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

    public int getCutype() {
        return cutype;
    }

    public void setCutype(int cutype) {
        this.cutype = cutype;
    }

    public String getCutype_value() {
        return cutype_value;
    }

    public void setCutype_value(String cutype_value) {
        this.cutype_value = cutype_value;
    }

    public double getJing() {
        return jing;
    }

    public void setJing(double jing) {
        this.jing = jing;
    }

    public int getJingtype() {
        return jingtype;
    }

    public void setJingtype(int jingtype) {
        this.jingtype = jingtype;
    }

    public String getJingtype_value() {
        return jingtype_value;
    }

    public void setJingtype_value(String jingtype_value) {
        this.jingtype_value = jingtype_value;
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

    public double getYjb() {
        return yjb;
    }

    public void setYjb(double yjb) {
        this.yjb = yjb;
    }
    public double getMd() {
        return md;
    }

    public void setMd(double md) {
        this.md = md;
    }
    public double getXsd2() {
        return xsd2;
    }

    public void setXsd2(double xsd2) {
        this.xsd2 = xsd2;
    }

    public int getXsd2type() {
        return xsd2type;
    }

    public void setXsd2type(int xsd2type) {
        this.xsd2type = xsd2type;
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

    public int getWyltype() {
        return wyltype;
    }

    public void setWyltype(int wyltype) {
        this.wyltype = wyltype;
    }

    public String getWyltype_value() {
        return wyltype_value;
    }

    public void setWyltype_value(String wyltype_value) {
        this.wyltype_value = wyltype_value;
    }

    public double getJy() {
        return jy;
    }

    public void setJy(double jy) {
        this.jy = jy;
    }

    public double getTr() {
        return tr;
    }

    public void setTr(double tr) {
        this.tr = tr;
    }

    public String getMo() {
        return mo;
    }

    public void setMo(String mo) {
        this.mo = mo;
    }

    public double getSwl() {
        return swl;
    }

    public void setSwl(double swl) {
        this.swl = swl;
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

    public double getYk() {
        return yk;
    }

    public void setYk(double yk) {
        this.yk = yk;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
    public List<AnalysisCowBean.MkBean> getMk() {
        return mk;
    }

    /**
     * Keeps the caller's list reference; no copy is made.
     */
    public void setMk(List<AnalysisCowBean.MkBean> mk) {
        this.mk = mk;
    }

    /**
     * Returns the stored list, which is null until setNutrition is called.
     */
    public List<AnalysisCowBean.NutritionBean> getNutrition() {
        return nutrition;
    }
    public void setNutrition(List<AnalysisCowBean.NutritionBean> nutrition) {
        this.nutrition = nutrition;
    }
    public String getCkg() {
        return ckg;
    }

    public void setCkg(String ckg) {
        this.ckg = ckg;
    }
}
