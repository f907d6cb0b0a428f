package com.example.farmingmasterymaster.bean;

/**
 * Items of the data list of RequestApi.getTypesOfSupply.
 */
public class TypesBean {
}
