/*
 * Holds the app's shared constants as interface fields, which are implicitly public, static and
 * final. They cover a debug flag, date patterns, result and upload status codes, fragment and
 * request type codes, and the string keys for bundles, posted parameters, table names and call
 * names. SCHEMA_URL is the only field whose value comes from a method call, so it is set when the
 * interface is initialised. Several groups reuse the same numbers, so a code only means something
 * together with the group it is compared against.
 */
package com.rallalia.struqtur.custominterface;

import com.rallalia.struqtur.utility.Utility;

/**
 * Constants interface stores all the final values
 * we need to use while development.
 */
public interface KeyInterface {
    /**
     * Being a compile-time constant, its value is copied into each class that reads it, so a
     * change to this or any other constant here takes effect only once those classes are
     * recompiled.
     */
    boolean IS_DEBUG = true;
    /**
     * In these pattern letters capital MM is the month and lowercase mm would be minutes; this
     * pattern has no time part.
     */
    String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * In "HH" the hour runs 00 to 23, so 13:00 and 01:00 format differently.
     */
    String DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";


    int MAX_TRY_DEFAULT = 12;
    /**
     * Result codes 0, 1, 4 and 5 are taken and 2 and 3 are left out of this group; 0 and 1 are
     * also PENDING and SERVER_SIDE below, so a stored int cannot tell the groups apart on its own.
     */
    int INTERNET_FAILER = 0;
    int FAILED = 1;
    int TIME_OUT = 4;
    int SUCCESS = 5;

    /**
     * With UPLOADING 2, UPLOAD_SUCCESS 3 and UPLOADED_IN_BACKGROUND 6 below, these make up the
     * status numbers; SERVER_SIDE and UPLOAD_FAIL are both 1, so the same stored 1 matches either
     * name.
     */
    int PENDING = 0;
    int SERVER_SIDE = 1;

    // upload status
    int UPLOADING = 2;
    /**
     * As a row's current_status holds them: a failed upload is 1 and a finished one 3.
     */
    int UPLOAD_FAIL = 1;
    int UPLOAD_SUCCESS = 3;
    /**
     * 6 differs from UPLOAD_IN_BACKGROUND further down, which is 2 and so equal to UPLOADING, so
     * the two similar names are not interchangeable.
     */
    int UPLOADED_IN_BACKGROUND = 6;


    int COST_TYPE = 400;


    String ERROR_TAG = "error";

    String DATE = "date";
    String SOURCE_ID = "sourceId";
    String SOURCE = "source";

    String MILE = "mile";

    /**
     * The public static final modifiers change nothing here, since every interface field already
     * has them.
     */
    public static final String ALARM_ID = "SHOW_CLOCKOUT_REMINDER";

    String COST_TYPE_ID = "cost_type_id";
    String COST_TYPE_NAME = "cost_type_name";


    String END_DATE = "endDate";

    String START_DATE = "startDate";

    String API_KEY = "api_key";

    String USER_ID = "user_id";

    String PROJECT_NAME = "project_name";
    String PROJECT_ID = "project_id";

    String TRUE_ID = "true_id";
    String IS_ID_06 = "is_id_06";
    String ESTABLISH_ID = "establish_id";
    String CONSTRUCTION_SITE_NUMBER = "construction_site_number";
    String DONE_WORK = "doneWork";


    String TO_DO_ID = "todoId";

    String TO_DO_NAME = "toDoName";

    String COMMENT = "comment";

    String PRODUCT_ID = "product_id";
    String START_TIME = "start_time";

    // Time Report Key
    String SUBSISTENCE_DAY = "subsistenceDay";
    String SUBSISTENCE_NIGHT = "subsistenceNight";
    String SUBSISTENCE_HALF_DAY = "subsistenceHalfDay";
    String COMPANYNOTICEBOARD_HEAD = "head";
    String CREATE = "create";
    String UPDATE = "update";
    String DELETE = "delete";
    String UNIT = "unit";
    String QTY = "qty";
    String PRICE = "price";
    String PRIV_MILE = "privMile";
    String MADE_BY = "made_by";
    String CURRENT_STATUS = "current_status";
    String OVERTIME = "overtime";
    String CREATED = "created";
    /**
     * These two cache type values, 0 and 1, are the only ones defined here.
     */
    int CACHE_TYPE_REPORT_PRODUCT = 0;
    int CACHE_TYPE_PRODUCT = 1;
    String PARAM_DAYS = "days";
    /**
     * Unlike the other fields, this is not a constant expression. Utility.serverUrl runs when the
     * interface is first initialised, and reading a compile-time constant such as IS_DEBUG does
     * not trigger that step. An exception thrown by the call surfaces as
     * ExceptionInInitializerError.
     */
    String SCHEMA_URL = Utility.serverUrl("https://api.planner.example/appApi10/UserPlannedWorkPDF/apiKey/");


    // Table key
    String TABLE_PROJECT_LOG = "project_log";
    /**
     * TABLE_PROJECT, PROJECT and PARAM_PROJECT all hold "project", and TABLE_COMMENT equals
     * COMMENT, so the same string appears under several names.
     */
    String TABLE_PRODUCT = "product";
    String TABLE_COMMENT = "comment";
    String TABLE_PROJECT_COMMENT = "projectcomment";
    String TABLE_DOCUMENT = "document";
    String TABLE_IMAGE = "image";
    String TABLE_LOG = "log";
    String TABLE_PROJECT = "project";
    String TABLE_TIME_REPORT = "time_report";
    String TABLE_EDIT_PRODUCT = "edit_product";
    String CELL_EDIT = "CellEdit";
    String PROJECT = "project";
    /**
     * Written in upper case because HTTP method names are case-sensitive.
     */
    String CALL_TYPE_POST = "POST";
    String CALL_TYPE_GET = "GET";


    // fragment Key for identifying the fragment
    int FRAGMENT_IMAGE = 0;
    int FRAGMENT_IMAGE_FULL_VIEW = 1;
    int FRAGMENT_DOCUMENT = 3;
    int FRAGMENT_SEARCH_PRODUCT = 4;
    int FRAGMENT_SEARCH_TOP_PRODUCT = 5;
    int FRAGMENT_ADD_PRODUCT = 6;
    int FRAGMENT_EDIT_PRODUCT = 7;
    int FRAGMENT_DATE_PICKER = 8;
    int FRAGMENT_TO_DO_LIST = 9;
    int FRAGMENT_DAY = 10;
    int FRAGMENT_REPORTED_TIME = 11;
    int FRAGMENT_REPORT_CHART = 12;
    int FRAGMENT_EDIT_REPORT = 13;
    int FRAGMENT_SINGLE_DATE_PICKER = 14;
    int FRAGMENT_CONTACT_DETAIL = 15;
    int FRAGMENT_PERSON_LIST = 16;
    int FRAGMENT_PERSON_DETAIL = 17;
    int FRAGMENT_CONTACT_LIST = 18;
    int FRAGMENT_OVER_TIME = 19;
    int FRAGMENT_SETTINGS = 20;
    int FRAGMENT_PROJECT_TYPE = 21;
    int FRAGMENT_EDIT_LEAVE_REPORT = 22;
    int FRAGMENT_EDIT_EDI_REPORT = 23;
    int FRAGMENT_ATTENDANCE_REPORT = 24;
    int FRAGMENT_ADD_NEW_PERSON = 25;

    int FRAGMENT_EDIT_PROJECT = 33;
    int FRAGMENT_DOCUMENT_DETAILS = 34;
    int FRAGMENT_EDIT_DOCUMENT = 35;
    int FRAGMENT_MY_DOCUMENT = 36;
    int FRAGMENT_CONTACT_UPDATE = 37;
    int FRAGMENT_UPDATE_PERSON = 38;
    int FRAGMENT_EDIT_PROJECT_COMMENT = 39;
    int FRAGMENT_SINGLE_DATE_PICKER_WEEK_NUMBER = 40;


    // Post Data Key
    String PERSON = "person";
    String USER_ID_GRAPH_QL = "usersIdGraphQL";
    String NAME = "name";
    String IMAGE = "image";
    String IMAGE_LIST = "image_list";
    String FILE_PATH = "file_path";
    String ACTIVITY = "activity";
    String STATUS = "status";
    String IS_TIME_STAMP = "isTimeStamp";
    String PRODUCT = "product";
    String CLIENT_ID = "client_id";
    /**
     * This is an int among the string keys, and at 2 it has the same value as UPLOADING rather
     * than UPLOADED_IN_BACKGROUND.
     */
    int UPLOAD_IN_BACKGROUND = 2;
    String TIME_REPORT = "timeReport";
    String EXTRA = "extra";
    String PROJECT_COMMENT = "projectComment";
    String USER_COST_TYPE_ID = "userCostTypeId";
    String USER_COST_TYPE_NAME = "userCostTypeName";

    String USER_FIRST_NAME = "userFirstName";
    String USER_LAST_NAME = "userLastName";

    // Post Data Key
    String PARAM_ROWS = "rows";
    String PARAM_FRAMGMENT_VISA = "is_visa";
    String PARAM_USER_COST_TYPE_ID = "userCostTypeId";
    String PARAM_COST_TYPE_ID = "costTypeId";
    String PARAM_USER_ID = "userId";
    String PARAM_CONSTRUCTION_SITE_NUMBER = "constructionSiteNumber";

    String PARAM_API_KEY = "apiKey";
    String PARAM_NEW_COST_TYPE_ID = "newCostTypeId";
    String PARAM_ATTENDANCE_ID = "attendanceId";
    String PARAM_ORDERNUMBER = "orderNumber";
    String PARAM_ESTABLISHMENT = "establishment";
    String PARAM_IS_FROM_EDIT = "isFromEdit";
    String PARAM_PROJECT = "project";
    String PARAM_STATUS = "status";
    String PARAM_LABEL = "label";
    String PARAM_FIRSTNAME = "firstName";
    String PARAM_LASTNAME = "lastName";
    String PARAM_IMAGE_URL = "imageUrl";
    String PARAM_TYPE = "type";
    String PARAM_ID = "id";
    String PARAM_CREATED = "created";
    String PARAM_UPDATED = "updated";
    String PARAM_DOCUMENT = "document";
    String PARAM_CONTACT = "contact";
    String PARAM_TO_DO_ID = "todoId";
    String PARAM_SUBCOMPANYORGNR = "subCompanyOrgNr";
    String PARAM_MARK = "mark";
    String PARAM_DAY = "day";
    String PARAM_START_TIME = "startTime";
    String PARAM_STOP_TIME = "stopTime";
    String PARAM_TIME_HOUR = "timeHour";
    String PARAM_MILE = "mile";
    String PARAM_USER_TYPE = "userType";
    String PARAM_PRIV_MILE = "privMile";
    String PARAM_OVERTIME = "overtime";
    String PARAM_OVERTIME_HARDCODED = "overtimeHardCoded";
    String PARAM_SUBSISTENCE_NIGHT = "subsistenceNight";
    String PARAM_SUBSISTENCE_HALF_DAY = "subsistenceHalfDay";
    String PARAM_SUBSISTENCE_DAY = "subsistenceDay";
    String PARAM_TO = "to";
    String PARAM_FORM = "from";
    String PARAM_MADE_BY = "madeBy";
    String PARAM_PERSONALNUMBER = "personalNumber";
    String IMAGE_PATH = "image_path";
    String PARAM_TYPE_ID = "typeId";
    /**
     * These are defined by reference to PROJECT and COMMENT, so they always hold the same text as
     * those fields.
     */
    String PARAM_CLS_PROJECT = PROJECT;
    String PARAM_CLS_COMMENT = COMMENT;
    String PARAM_PAYSLIPID = "payslipId";
    String PARAM_PROJECTID = "projectId";
    String PARAM_PROJECTIDS = "projectIds";
    String PARAM_NOTARIZED = "notarized";
    String PARAM_SALARY = "salary";
    /**
     * One declaration with three declarators; each is a String constant, exactly as if it were
     * declared on its own line.
     */
    String
            PARAM_NAME = "benamning",
            PARAM_ANTAL = "antal",
            PARAM_ANTAL_PRIS = "avtalspris";
    String PARAM_MILETOINVOICE = "mileToInvoice";
    String PARAM_ORDERNR = "ordernr";
    String PARAM_STORED = "stored";
    String PARAM_FREEUSERID = "freeUserId";
    String PARAM_OFFERTSUM = "offertSum";
    String PARAM_OFFERTSUMWORK = "offertSumWork";
    String PARAM_HEAD_ID = "headId";
    String PARAM_INVOICE_ID = "invoiceId";
    String PARAM_HOURSSAVEDBYUSER = "hoursSavedByUser";
    String PARAM_HOURS = "hours";
    String PARAM_HOURSTOINVOICE = "hoursToInvoice";
    String PARAM_DONE_WORK = "doneWork";
    String PARAM_PRODUCTS = "products";
    String PARAM_PRODUCT_CACHE_TYPE = "product_cache_type";
    String PARAM_USER_DOCUMETS = "user_documets";
    /**
     * Keys compare by exact text, so PARAM_EDIT_PRODUCTS "Products" and PARAM_PRODUCTS "products"
     * are different keys. PARAM_PROJECT_ID matches PARAM_PROJECTID, and PARAM_START_PROJECT
     * matches PARAM_PROJECT. PARAM_ZERO is the one-character string "0", not a number.
     */
    String
            PARAM_EDIT_PRODUCTS = "Products",
            PARAM_DATE = "date",
            PARAM_END_DATE = "endDate",
            PARAM_USERIDS = "userIds",
            PARAM_EXTRA = "extra",
            PARAM_COMMENT = "comment",
            PARAM_PRODUCT = "product",
            PARAM_FILE = "file",
            PARAM_CLIENT = "client",
            PARAM_TO_DO_ITEM = "param_to_to_item",
            PARAM_PROJECT_ID = "projectId",
            PARAM_FRAMGMENT = "fragment",
            PARAM_PICTURE = "picture",
            PARAM_START_LATITUDE = "latitude",
            PARAM_START_PROJECT = "project",
            PARAM_START_LONGITUDE = "longitude",
            PARAM_TOKEN = "token",
            PARAM_EXTRA_PROJECT = "extraproject",
            PARAM_ZERO = "0",
            PARAM_W = "w";


    /**
     * Codes 2 through 6, each distinct; 1 is not used in this group.
     */
    int TREBOLIT = 3;
    int BEIJER = 2;
    int BMED = 4;
    int WABYGG = 5;
    int DEROME = 6;

    // Language Key
    int LANGUAGE_SWEDISH = 1;
    int LANGUAGE_POLISH = 2;
    int LANGUAGE_ENGLISH = 3;

    int STRUQTURE = 1;
    String GET_DAYS = "getDays";
    String HOURS = "hours";
    /**
     * TYPE_IMAGE 0 through TYPE_POST_GET_DAYS 26 use each number from 0 to 26 once, though the
     * first few are listed out of order. FRAGMENT_SENT_EMAIL below also equals 26 but belongs to
     * the fragment numbering.
     */
    int TYPE_INIT_APP = 1;
    int TYPE_REFRESH_PROJECTS = 3;
    int TYPE_IMAGE = 0;
    int TYPE_GET_DATA = 2;
    int TYPE_GET_QUERY = 4;
    int TYPE_POST_NOTICE = 5;
    int TYPE_POST_PROJECT_COMMENTS = 6;
    int TYPE_POST_PROJECT = 7;
    int TYPE_POST_PRODUCT = 8;
    int TYPE_POST_EDIT_PRODUCT = 9;
    int TYPE_POST_TIME_REPORT = 10;
    int TYPE_EDIT_TIME_REPORT = 11;
    int TYPE_NOTARIZED_TIME_REPORT = 12;
    int TYPE_ADD_PERSON = 13;
    int TYPE_START_TIME = 14;
    int TYPE_STOP_TIME = 15;
    int TYPE_DELETE_IMAGE = 16;
    int TYPE_DOCUMENT = 17;
    int TYPE_DELETE_DOCUMENT = 18;
    int TYPE_EDIT_LEAVE_TIME_REPORT = 19;
    int TYPE_EDIT_EDI_REPORT = 20;
    int TYPE_CREATE_CONTACT = 21;
    int TYPE_SEND_MAIL = 22;
    int TYPE_DELETE_PRODUCT = 23;
    int TYPE_REFRESH_TOKEN = 24;
    int TYPE_LOGOUT_DELETE_TOKEN = 25;
    int TYPE_POST_GET_DAYS = 26;
    /**
     * These fragment identifiers are declared among the request types but fill 26 to 32 of the
     * fragment numbering begun above; FRAGMENT_SENT_EMAIL is 26 even though it is listed after 27
     * and 28.
     */
    int FRAGMENT_DEMO = 27;
    int FRAGMENT_TEARMS_CONDITION = 28;
    int FRAGMENT_SENT_EMAIL = 26;
    int FRAGMENT_CONTACT_CREATE = 29;
    int FRAGMENT_CREATE_WORKTASK = 30;
    int FRAGMENT_EDIT_WORKTASK = 31;
    int FRAGMENT_CREATE_HEADING = 32;

    // Elements
    String ID = "id";
    String HEADING = "heading";

    // Generic Key
    String NO_SERVER_RESPONSE = "Not getting respone from server";

    // Intent Key
    int REQUEST_CODE_DATES_WEEK = 2001;

    /**
     * Same text as START_DATE, so either name yields "startDate".
     */
    String PARAM_START_DATE = "startDate";

    String GET_CONTACTS = "getContacts";

    // Post calls
    String GET_PROJECTS = "getProjects";
    String SET_REPORT = "SetReport";
    String GET_TIME_TRANSACTIONS = "GetTimeTransactions";
    String ROW_COPY = "RowCopy";
    String ROW_DELETE = "RowDelete";
    String ROW_EDIT_HEADER = "RowEditHeader";
    String ROW_REORDER = "RowReorder";
    String ROW_SET_USED = "RowSetUsed";
    String GET_GET_OUTSOURCERS = "GetOutsourcers";
    String GET_APPROVE_OUTSOURCER = "ApproveOutsourcer";
    String GET_INVOICE_DATA = "GetInvoiceData";
    String GET_SUB_CONTRACT = "GetSubcontractors";
    String GET_PROJECT_TYPE = "GetProjectTypes";
    String POST_EDIT_EDI_REPORT = "SetEDIOrder";
    String GET_COST_TYPE_LIST = "GetCostTypes";
    /**
     * Differs from GET_PROJECTS only by the missing trailing s.
     */
    String GET_PROJECT_DATA = "getProject";
    String GET_ORDERS = "GetOrders";
    String GET_INTERNAL_FORUM_POST = "getInternalForumPosts";
    String GET_ATTENDANCE_REPORT = "GetAttendanceReports";
    String POST_ATTENDANCE_REPORT = "PostAttendanceReport";
    String GET_NOT_CLOSED_ATTENDANCE_REPORT = "GetNotClosedAttendanceReport";
    String GET_EDI_PRODUCTS = "GetEDIProducts";
    String GET_ATTENDANCE_PROJECT = "getAttendanceProjects";
    String GET_ATTENDANCE_FREE_USERS = "GetAttendanceFreeUsers";
    String GET_NOT_CLOSED_ATTENDANCE_REPORTS_FOR_PROJECT = "GetNotClosedAttendanceReportsForProject";
    String GET_NOT_CLOSED_ATTENDANCE_REPORTS_ID_06_FOR_PROJECT = "GetNotClosedAttendanceReportsId06ForProject";
    String GET_PROJECT_PRODUCTS = "GetProjectProducts";
    String POST_PRODUCT_TO_PROJECT = "postProductToProject";
    String GET_COMPANY_COST_TYPE_LIST = "getCompanyUserCostTypes";

    String GET_PRODUCT_LIST = "getProductsList";

    /**
     * MARK equals PARAM_MARK, and HOURS_TO_INVOICE below equals PARAM_HOURSTOINVOICE, so each pair
     * names the same key.
     */
    String MARK = "mark";

    String HOURS_TO_INVOICE = "hoursToInvoice";
}
