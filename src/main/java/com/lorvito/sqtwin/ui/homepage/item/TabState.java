/*
 * Keeps a tab row's title and state: the selected tab index, two nullable flags and an enabled
 * switch, which are all set in one setState call.
 */
package com.lorvito.sqtwin.ui.homepage.item;

public class TabState extends ReportItem {
    private int itemType;
    private String[] tabNames = new String[]{"职业分布", "平均薪资", "对口率"};
    private String title;
    /**
     * Tab 0 stays selected until setState changes it.
     */
    private int selectedTab = 0;
    private Boolean primaryFlag;
    private Boolean secondaryFlag;
    private Boolean enabled;

    public TabState(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * enabled arrives as a primitive and is boxed, so after this call isEnabled cannot meet null.
     */
    public void setState(int selectedTab, Boolean primaryFlag, Boolean secondaryFlag, boolean enabled) {
        this.selectedTab = selectedTab;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        // Unboxes the stored Boolean, so setState must run before this or it throws
        // NullPointerException.
        return enabled;
    }

    public Boolean getPrimaryFlag() {
        return primaryFlag;
    }

    public Boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public String getTitle() {
        return title;
    }
}
