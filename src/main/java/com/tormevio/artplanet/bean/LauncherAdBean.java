/*
 * Plain bean for a launcher ad slot, with hand-written accessors and no Gson annotations. Gson,
 * which the sibling beans use, binds by field name by default, so these PascalCase fields would
 * match only JSON keys spelled exactly as written.
 */
package com.tormevio.artplanet.bean;

public class LauncherAdBean {

    private String LinkUrl;
    private String AdslotImage;
    /**
     * As a primitive, it reads false when never set.
     */
    private boolean IsOpenAdslot;
    private String UpdateTime;
    private String StrUpdateTime;
    /**
     * As a primitive int, it defaults to 0 when never set.
     */
    private int GroupId;

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getAdslotImage() {
        return AdslotImage;
    }

    public void setAdslotImage(String AdslotImage) {
        this.AdslotImage = AdslotImage;
    }

    /**
     * The getter adds the JavaBeans "is" prefix to a property already named IsOpenAdslot, which
     * gives the doubled name.
     */
    public boolean isIsOpenAdslot() {
        return IsOpenAdslot;
    }

    public void setIsOpenAdslot(boolean IsOpenAdslot) {
        this.IsOpenAdslot = IsOpenAdslot;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getStrUpdateTime() {
        return StrUpdateTime;
    }

    public void setStrUpdateTime(String StrUpdateTime) {
        this.StrUpdateTime = StrUpdateTime;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }
}
