/*
 * Mutable bean of the WeChat account's tokens and profile; nothing here checks or derives a value.
 */
package core.account.wechat.common.model.entity;

/** The WeChat account of the user: the sign-in tokens and the public profile, kept as JSON. */
public class WxUserInfo {
    private String openid;
    private String accessToken;
    private String unionid;
    private String refreshToken;
    /**
     * expiresIn is a String, so any arithmetic on it needs parsing first.
     */
    private String expiresIn;
    /**
     * Integer rather than int, so an unknown gender stays null instead of 0.
     */
    private Integer gender;
    private String nickname;
    private String province;
    private String city;
    private String headImgUrl;
    /**
     * The primitive longs default to 0 when never set, and no unit is fixed here.
     */
    private long tokenGetAt;
    private long uploadedAt;

    /**
     * Getters return the stored value as is, null included, for every object field.
     */
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }
    public String getExpiresIn() { return expiresIn; }
    public void setExpiresIn(String expiresIn) { this.expiresIn = expiresIn; }
    public Integer getGender() { return gender; }
    public void setGender(Integer gender) { this.gender = gender; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getHeadImgUrl() { return headImgUrl; }
    public long getTokenGetAt() { return tokenGetAt; }
    public void setTokenGetAt(long tokenGetAt) { this.tokenGetAt = tokenGetAt; }
    public long getUploadedAt() { return uploadedAt; }
    public void setUploadedAt(long uploadedAt) { this.uploadedAt = uploadedAt; }

    @Override
    public String toString() {
        // Prints only openid and nickname; the tokens and the rest of the profile are left out of
        // the text.
        return "WxUserInfo{openid='" + openid + "', nickname='" + nickname + "'}";
    }
}
