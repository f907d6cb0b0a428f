/*
 * Supplies the production and test base URLs that HttpClient chooses between.
 */
package com.example.farmingmasterymaster.net;

public interface IEnvironment {
    String getFormal();

    String getTest();


}
