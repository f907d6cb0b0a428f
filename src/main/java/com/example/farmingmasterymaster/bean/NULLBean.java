package com.example.farmingmasterymaster.bean;

/**
 * Empty payload, for replies that carry no data or no second part.
 */
public class NULLBean {
}
