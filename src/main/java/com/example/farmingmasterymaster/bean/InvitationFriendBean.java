package com.example.farmingmasterymaster.bean;

/**
 * Data of RequestApi.getInvitationFriendInfo.
 */
public class InvitationFriendBean {
}
