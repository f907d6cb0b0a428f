package com.example.farmingmasterymaster.bean;

/**
 * A province of the supply filter.
 */
public class ProvinceBean {
}
