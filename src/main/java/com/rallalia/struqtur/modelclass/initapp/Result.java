/*
 * Gson fills a flat set of feature flags, two support contacts and the nested User, all read-only
 * through getters that mix get and is prefixes. Primitive boolean fields read as false when their
 * key is missing. block, setMile and setPrivMile are boxed Boolean and stay null instead, so a
 * reader must null-check them before unboxing. daysToReportTime arrives as text and must be parsed
 * by whoever reads it.
 */
package com.rallalia.struqtur.modelclass.initapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Company and user settings of InitApp; the flags switch modules and fields on or off.
 */
public class Result {

    /**
     * timeReport, useAttendance and useAttendanceId06 are independent keys. Nothing here stops
     * several of them from being true at once.
     */
    @Expose
    @SerializedName("timeReport")
    private boolean timeReport;
    @Expose
    @SerializedName("useAttendance")
    private boolean useAttendance;
    @Expose
    @SerializedName("useAttendanceId06")
    private boolean useAttendanceId06;
    /**
     * Nothing in this class ties useOnlyAttendance to the other module flags; a reply may set it
     * together with timeReport, and the reader decides which one governs.
     */
    @Expose
    @SerializedName("useOnlyAttendance")
    private boolean useOnlyAttendance;
    @Expose
    @SerializedName("useModuleProducts")
    private boolean useModuleProducts;
    @Expose
    @SerializedName("useModuleDocument")
    private boolean useModuleDocument;
    @Expose
    @SerializedName("useModulePlanner")
    private boolean useModulePlanner;
    @Expose
    @SerializedName("canNotarize")
    private boolean canNotarize;
    @Expose
    @SerializedName("userTimeStampFunction")
    private boolean userTimeStampFunction;
    /**
     * Boxed, so a missing key stays null, unlike false. Code such as if (getBlock()) throws
     * NullPointerException on a reply without "block".
     */
    @Expose
    @SerializedName("block")
    private Boolean block;
    /**
     * Kept as a string, so "7" must be turned into 7 by the caller. Integer.parseInt would throw
     * on null or on non-numeric text.
     */
    @Expose
    @SerializedName("daysToReportTime")
    private String daysToReportTime;
    @Expose
    @SerializedName("addMultipleTimereports")
    private boolean addMultipleTimereports;
    @Expose
    @SerializedName("addProductsOnTimeSave")
    private boolean addProductsOnTimeSave;
    @Expose
    @SerializedName("useOnlyTimestampTimeReport")
    private boolean useOnlyTimestampTimeReport;
    @Expose
    @SerializedName("usePickUserCostTypeOnTimereport")
    private boolean usePickUserCostTypeOnTimereport;
    @Expose
    @SerializedName("usePickOvertimeOnTimereport")
    private boolean usePickOvertimeOnTimereport;
    @Expose
    @SerializedName("showSubsistenceOnTimereport")
    private boolean showSubsistenceOnTimereport;
    /**
     * Boxed like block, and so is setPrivMile below. Both are null when the reply omits them,
     * which differs from an explicit false.
     */
    @Expose
    @SerializedName("setMile")
    private Boolean setMile;
    @Expose
    @SerializedName("setPrivMile")
    private Boolean setPrivMile;
    @Expose
    @SerializedName("setTodoType")
    private boolean setTodoType;
    @Expose
    @SerializedName("setProductType")
    private boolean setProductType;
    @Expose
    @SerializedName("hideProductPrice")
    private boolean hideProductPrice;
    @Expose
    @SerializedName("showProductSearchPrices")
    private boolean showProductSearchPrices;
    /**
     * A primitive flag, so a reply without this key yields false, the same as an explicit false.
     */
    @Expose
    @SerializedName("addCoordinatesToAttendanceReport")
    private boolean addCoordinatesToAttendanceReport;
    @Expose
    @SerializedName("copyAttendanceReportToTimeReportAbility")
    private boolean copyAttendanceReportToTimeReportAbility;
    @Expose
    @SerializedName("abilityToSendAttendanceToMail")
    private boolean abilityToSendAttendanceToMail;
    /**
     * supportPhone and supportMail are free text and null when the reply omits them; no format is
     * checked.
     */
    @Expose
    @SerializedName("supportPhone")
    private String supportPhone;
    @Expose
    @SerializedName("supportMail")
    private String supportMail;
    /**
     * Nested User object. It is null when the reply has no "user" key, in which case
     * getUser().getType() would throw.
     */
    @Expose
    @SerializedName("user")
    private User user;

    public boolean getTimeReport() {
        return timeReport;
    }

    public boolean getUseAttendance() {
        return useAttendance;
    }

    public boolean getUseAttendanceId06() {
        return useAttendanceId06;
    }

    public boolean getUseOnlyAttendance() {
        return useOnlyAttendance;
    }

    public boolean isUseModuleProducts() {
        return useModuleProducts;
    }

    public boolean isUseModuleDocument() {
        return useModuleDocument;
    }

    public boolean getUseModulePlanner() {
        return useModulePlanner;
    }

    public boolean getCanNotarize() {
        return canNotarize;
    }

    public boolean isUserTimeStampFunction() {
        return userTimeStampFunction;
    }

    /**
     * Returns the boxed field unchanged, null included.
     */
    public Boolean getBlock() {
        return block;
    }

    public String getDaysToReportTime() {
        return daysToReportTime;
    }

    public boolean isAddMultipleTimereports() {
        return addMultipleTimereports;
    }

    public boolean getAddProductsOnTimeSave() {
        return addProductsOnTimeSave;
    }

    public boolean getUseOnlyTimestampTimeReport() {
        return useOnlyTimestampTimeReport;
    }

    public boolean getUsePickUserCostTypeOnTimereport() {
        return usePickUserCostTypeOnTimereport;
    }

    public boolean getUsePickOvertimeOnTimereport() {
        return usePickOvertimeOnTimereport;
    }

    public boolean isShowSubsistenceOnTimereport() {
        return showSubsistenceOnTimereport;
    }

    /**
     * May return null, like getBlock.
     */
    public Boolean getSetMile() {
        return setMile;
    }

    public Boolean getSetPrivMile() {
        return setPrivMile;
    }

    public boolean getSetTodoType() {
        return setTodoType;
    }

    public boolean getSetProductType() {
        return setProductType;
    }

    public boolean getHideProductPrice() {
        return hideProductPrice;
    }

    public boolean getShowProductSearchPrices() {
        return showProductSearchPrices;
    }

    public boolean getAddCoordinatesToAttendanceReport() {
        return addCoordinatesToAttendanceReport;
    }

    public boolean getCopyAttendanceReportToTimeReportAbility() {
        return copyAttendanceReportToTimeReportAbility;
    }

    public boolean isAbilityToSendAttendanceToMail() {
        return abilityToSendAttendanceToMail;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getSupportMail() {
        return supportMail;
    }

    public User getUser() {
        return user;
    }
}
