// Stand-in for the channel SDK's signed-in user.
package com.handaruixiaomi.entity;

public class UserInfo {

	private final String uid, userName;

	public UserInfo(String uid, String userName) {
		this.uid = uid;
		this.userName = userName;
	}

	public String getUID() { return uid; }
	public String getUserName() { return userName; }
}
