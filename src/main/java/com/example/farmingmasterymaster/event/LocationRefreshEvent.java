package com.example.farmingmasterymaster.event;

/**
 * Posted when a place was picked. The type says how much of it was picked (1 province, 2 city,
 * 3 or 6 district, 4 only closes the pickers); location is the name to show.
 */
public class LocationRefreshEvent {
    private final int type;
    private final String location;
    private final String provice;
    private final String city;
    private final String region;

    public LocationRefreshEvent(int type, String location, String provice, String city, String region) {
        this.type = type;
        this.location = location;
        this.provice = provice;
        this.city = city;
        this.region = region;
    }

    public int getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public String getProvice() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }
}
