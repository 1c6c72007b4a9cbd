/*
 * Maps one order from JSON through Gson: each @SerializedName ties a Java field to a capitalised
 * JSON key, and the nested static classes mirror nested JSON objects for the formatted details,
 * hauler, owner, statuses, vehicle identifier, planned and realized goods and deviations. Parts
 * whose shape is open (Customer, Deviations, Articels) stay untyped as Object or raw
 * LinkedTreeMap, so callers cast and walk them. devaitionValue and articelsList carry no
 * annotation, so they bind under their own names or are filled through setters. Accessors neither
 * copy nor validate, so a missing key leaves its field null, false or 0.
 */
package com.rallalia.struqtur.modelclass.product;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class ClsOrder {

    /**
     * Declared as Object, so by default Gson picks the Java type from the JSON itself: an object
     * becomes a LinkedTreeMap, an array an ArrayList, a number a Double and text a String. Callers
     * must check the type before casting.
     */
    @SerializedName("Customer")
    private Object Customer;
    @SerializedName("Drivers")
    private DriversBean Drivers;
    @SerializedName("ForeignId")
    private String ForeignId;
    @SerializedName("Formated")
    private FormatedBean Formated;
    @SerializedName("Haulier")
    private HaulierBean Haulier;
    @SerializedName("Name")
    private String Name;
    /**
     * Raw LinkedTreeMap keyed by the JSON property names in arrival order; its values are untyped
     * Gson values again, so a nested number such as 3 comes back as the Double 3.0.
     */
    @SerializedName("Deviations")
    private LinkedTreeMap Deviations;
    @SerializedName("OrderInfoTexts")
    private OrderInfoTextsBean OrderInfoTexts;
    @SerializedName("OrderStatus")
    private OrderStatusBean OrderStatus;
    @SerializedName("PlanningStatus")
    private PlanningStatusBean PlanningStatus;
    @SerializedName("Vehicles")
    private VehiclesBean Vehicles;
    /**
     * Both flags stay false when their key is absent, because Gson only overwrites fields whose
     * key appears and the implicit constructor leaves booleans false.
     */
    @SerializedName("isFirstExpandVisible")
    private boolean isFirstExpandVisible;
    @SerializedName("isSecondExpandVisible")
    private boolean isSecondExpandVisible;
    private String devaitionValue;

    public String getDevaitionValue() {
        return devaitionValue;
    }

    public void setDevaitionValue(String devaitionValue) {
        this.devaitionValue = devaitionValue;
    }

    public Object getCustomer() {
        return Customer;
    }

    public void setCustomer(Object customer) {
        Customer = customer;
    }

    public DriversBean getDrivers() {
        return Drivers;
    }

    public void setDrivers(DriversBean drivers) {
        Drivers = drivers;
    }

    public String getForeignId() {
        return ForeignId;
    }

    public void setForeignId(String foreignId) {
        ForeignId = foreignId;
    }

    public HaulierBean getHaulier() {
        return Haulier;
    }

    public void setHaulier(HaulierBean haulier) {
        Haulier = haulier;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public OrderInfoTextsBean getOrderInfoTexts() {
        return OrderInfoTexts;
    }

    public void setOrderInfoTexts(OrderInfoTextsBean orderInfoTexts) {
        OrderInfoTexts = orderInfoTexts;
    }

    public OrderStatusBean getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(OrderStatusBean orderStatus) {
        OrderStatus = orderStatus;
    }

    public PlanningStatusBean getPlanningStatus() {
        return PlanningStatus;
    }

    public void setPlanningStatus(PlanningStatusBean planningStatus) {
        PlanningStatus = planningStatus;
    }

    public VehiclesBean getVehicles() {
        return Vehicles;
    }

    public void setVehicles(VehiclesBean vehicles) {
        Vehicles = vehicles;
    }


    public FormatedBean getFormated() {
        return Formated;
    }

    public void setFormated(FormatedBean formated) {
        Formated = formated;
    }

    /**
     * Returns the stored map itself, not a copy, so edits through it change this order.
     */
    public LinkedTreeMap getDeviations() {
        return Deviations;
    }

    public void setDeviations(LinkedTreeMap deviations) {
        Deviations = deviations;
    }

    public boolean isFirstExpandVisible() {
        return isFirstExpandVisible;
    }

    public void setFirstExpandVisible(boolean firstExpandVisible) {
        isFirstExpandVisible = firstExpandVisible;
    }

    public boolean isSecondExpandVisible() {
        return isSecondExpandVisible;
    }

    public void setSecondExpandVisible(boolean secondExpandVisible) {
        isSecondExpandVisible = secondExpandVisible;
    }

    /**
     * Has no fields, so Gson keeps none of the Drivers content; a non-null value only shows that
     * the key arrived as a JSON object, and a non-object value there fails parsing.
     */
    public static class DriversBean {
    }

    /**
     * Flattened order details in which every scalar is a String, so dates, times and priorities
     * stay as sent and sorting them as text compares characters: a PlannedPrio of "10" sorts
     * before "9".
     */
    public static class FormatedBean {

        /**
         * Annotation strings must equal the JSON keys character for character; changing one, even
         * only in case, leaves that field null.
         */
        @SerializedName("Picker")
        private String Picker;
        @SerializedName("ContactName")
        private String ContactName;
        @SerializedName("Address")
        private String Address;
        @SerializedName("City")
        private String City;
        @SerializedName("LevDate")
        private String LevDate;
        @SerializedName("Phone")
        private String Phone;
        @SerializedName("PayMethod")
        private String PayMethod;
        @SerializedName("OrderRegDate")
        private String OrderRegDate;
        /**
         * Articels stays an untyped map of JSON keys to Gson values; nothing in this class turns
         * it into articelsList, so code needing ArticalBean objects builds that list and stores it
         * with the setter.
         */
        @SerializedName("Articels")
        private LinkedTreeMap Articels;
        @SerializedName("TerminalCity")
        private String TerminalCity;
        @SerializedName("StateLogistic")
        private String StateLogistic;
        @SerializedName("PlannedLevTime")
        private String PlannedLevTime;
        @SerializedName("StateDelivery")
        private String StateDelivery;
        @SerializedName("Mark")
        private String Mark;
        @SerializedName("FinishedDeliveryTime")
        private String FinishedDeliveryTime;
        @SerializedName("WhantedDeliveryTime")
        private String WhantedDeliveryTime;
        @SerializedName("PlannedPrio")
        private String PlannedPrio;
        @SerializedName("ActualPrio")
        private String ActualPrio;
        @SerializedName("DriverComment")
        private String DriverComment;
        @SerializedName("FromFilial")
        private String FromFilial;
        @SerializedName("SalesmanPhone")
        private String SalesmanPhone;
        @SerializedName("Salesman")
        private String Salesman;
        /**
         * Unannotated, so Gson binds it to a key named articelsList and, when it is non-null,
         * writes it under that name beside Articels on serialisation.
         */
        private List<ArticalBean> articelsList;


        /**
         * Returns the stored list itself, so changes to it show up in this object.
         */
        public List<ArticalBean> getArticelsList() {
            return articelsList;
        }

        public void setArticelsList(List<ArticalBean> articelsList) {
            this.articelsList = articelsList;
        }

        public String getTerminalCity() {
            return TerminalCity;
        }

        public void setTerminalCity(String terminalCity) {
            TerminalCity = terminalCity;
        }

        public String getLevDate() {
            return LevDate;
        }

        public void setLevDate(String levDate) {
            LevDate = levDate;
        }

        public String getPlannedPrio() {
            return PlannedPrio;
        }

        public void setPlannedPrio(String plannedPrio) {
            PlannedPrio = plannedPrio;
        }

        public String getActualPrio() {
            return ActualPrio;
        }

        public void setActualPrio(String actualPrio) {
            ActualPrio = actualPrio;
        }

        public String getFromFilial() {
            return FromFilial;
        }

        public void setFromFilial(String fromFilial) {
            FromFilial = fromFilial;
        }

        public String getSalesman() {
            return Salesman;
        }

        public void setSalesman(String salesman) {
            Salesman = salesman;
        }

        public String getSalesmanPhone() {
            return SalesmanPhone;
        }

        public void setSalesmanPhone(String salesmanPhone) {
            SalesmanPhone = salesmanPhone;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String contactName) {
            ContactName = contactName;
        }

        public String getMark() {
            return Mark;
        }

        public void setMark(String mark) {
            Mark = mark;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getPayMethod() {
            return PayMethod;
        }

        public void setPayMethod(String payMethod) {
            PayMethod = payMethod;
        }

        public String getOrderRegDate() {
            return OrderRegDate;
        }

        public void setOrderRegDate(String orderRegDate) {
            OrderRegDate = orderRegDate;
        }

        public String getPicker() {
            return Picker;
        }

        public void setPicker(String picker) {
            Picker = picker;
        }

        public String getDriverComment() {
            return DriverComment;
        }

        public void setDriverComment(String driverComment) {
            DriverComment = driverComment;
        }

        public LinkedTreeMap getArticels() {
            return Articels;
        }

        public void setArticels(LinkedTreeMap articels) {
            Articels = articels;
        }

        public String getStateLogistic() {
            return StateLogistic;
        }

        public void setStateLogistic(String stateLogistic) {
            StateLogistic = stateLogistic;
        }

        public String getPlannedLevTime() {
            return PlannedLevTime;
        }

        public void setPlannedLevTime(String plannedLevTime) {
            PlannedLevTime = plannedLevTime;
        }

        public String getStateDelivery() {
            return StateDelivery;
        }

        public void setStateDelivery(String stateDelivery) {
            StateDelivery = stateDelivery;
        }

        public String getFinishedDeliveryTime() {
            return FinishedDeliveryTime;
        }

        public void setFinishedDeliveryTime(String finishedDeliveryTime) {
            FinishedDeliveryTime = finishedDeliveryTime;
        }

        public String getWhantedDeliveryTime() {
            return WhantedDeliveryTime;
        }

        public void setWhantedDeliveryTime(String whantedDeliveryTime) {
            WhantedDeliveryTime = whantedDeliveryTime;
        }

        /**
         * One article line; id, name, plannedAmount, sortOrder and sku have no annotation, so they
         * expect keys spelled exactly like the fields, lower case first.
         */
        public static class ArticalBean {

            private String id;
            private String name;
            /**
             * Amounts are text, so "2" and "2.0" differ until parsed.
             */
            private String plannedAmount;
            /**
             * realizedAmount1 takes the lower-case key realizedAmount while RealizedAmount below
             * takes the capitalised one, so a payload may fill either, both or neither and callers
             * must choose which to read. Gson rejects a class in which two fields resolve to one
             * key, so giving both the same name would fail when the adapter is built.
             */
            @SerializedName("realizedAmount")
            private String realizedAmount1;
            private String sortOrder;
            private String sku;
            private String RealizedAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlannedAmount() {
                return plannedAmount;
            }

            public void setPlannedAmount(String plannedAmount) {
                this.plannedAmount = plannedAmount;
            }

            public String getRealizedAmount1() {
                return realizedAmount1;
            }

            public void setRealizedAmount1(String realizedAmount1) {
                this.realizedAmount1 = realizedAmount1;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getRealizedAmount() {
                return RealizedAmount;
            }

            public void setRealizedAmount(String realizedAmount) {
                RealizedAmount = realizedAmount;
            }
        }
    }

    /**
     * Id and Name of the hauler; Gson's String handling also accepts JSON numbers, so an Id sent
     * as 42 reads back as "42".
     */
    public static class HaulierBean {

        @SerializedName("Id")
        private String Id;
        @SerializedName("Name")
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Holds only the Owner object, mirroring the JSON nesting of OrderInfoTexts then Owner, so
     * reaching the owner's name needs a null check at each level.
     */
    public static class OrderInfoTextsBean {

        @SerializedName("Owner")
        private OwnerBeanX Owner;

        public OwnerBeanX getOwner() {
            return Owner;
        }

        public void setOwner(OwnerBeanX owner) {
            Owner = owner;
        }

        /**
         * Owner Id and Name; either stays null when its key is missing or null.
         */
        public static class OwnerBeanX {

            @SerializedName("Id")
            private String Id;
            @SerializedName("Name")
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }
    }

    /**
     * Status as an Id and Name pair of text, so code testing for a given status compares strings
     * with equals, and a null Id means the key was missing or null.
     */
    public static class OrderStatusBean {

        @SerializedName("Id")
        private String Id;
        @SerializedName("Name")
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Same Id and Name shape as OrderStatusBean but a separate type, so one cannot be assigned to
     * the other's field.
     */
    public static class PlanningStatusBean {

        @SerializedName("Id")
        private String Id;
        @SerializedName("Name")
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }

    /**
     * Holds a single Identifier object, not a list, so parsing fails if Identifier arrives as a
     * JSON array.
     */
    public static class VehiclesBean {

        @SerializedName("Identifier")
        private IdentifierBean Identifier;

        public IdentifierBean getIdentifier() {
            return Identifier;
        }

        public void setIdentifier(IdentifierBean identifier) {
            Identifier = identifier;
        }

        public static class IdentifierBean {
            @SerializedName("Id")
            private String Id;
            @SerializedName("Name")
            private String Name;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }
        }
    }

    /**
     * Planned time and goods; Time stays text, and Goods wraps exactly one Good, so a JSON array
     * under Good fails parsing.
     */
    public static class PlannedInformationBean {

        @SerializedName("Time")
        private String Time;
        @SerializedName("Goods")
        private GoodsBean Goods;

        public GoodsBean getGoods() {
            return Goods;
        }

        public void setGoods(GoodsBean goods) {
            Goods = goods;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public static class GoodsBean {

            @SerializedName("Good")
            private GoodBean Good;

            public GoodBean getGood() {
                return Good;
            }

            public void setGood(GoodBean good) {
                Good = good;
            }

            public static class GoodBean {

                /**
                 * Amount is an int: a missing key leaves 0, indistinguishable from an explicit 0,
                 * and a fractional number such as 2.5 makes parsing fail because it cannot be read
                 * as an int.
                 */
                @SerializedName("Amount")
                private int Amount;
                @SerializedName("Id")
                private String Id;
                @SerializedName("Name")
                private String Name;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public int getAmount() {
                    return Amount;
                }

                public void setAmount(int amount) {
                    Amount = amount;
                }
            }
        }
    }

    /**
     * Realized counterpart with the same Time, Goods, Good and Amount layout; its classes are
     * distinct types, so a planned GoodBean cannot be stored here without copying each field.
     */
    public static class RealizedInformationBean {

        @SerializedName("Time")
        private String Time;
        @SerializedName("Goods")
        private GoodsBeanX Goods;

        public GoodsBeanX getGoods() {
            return Goods;
        }

        public void setGoods(GoodsBeanX goods) {
            Goods = goods;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public static class GoodsBeanX {

            @SerializedName("Good")
            private GoodBeanX Good;

            public GoodBeanX getGood() {
                return Good;
            }

            public void setGood(GoodBeanX good) {
                Good = good;
            }

            public static class GoodBeanX {

                /**
                 * Same int rules as the planned amount: an absent key gives 0 and fractional input
                 * fails.
                 */
                @SerializedName("Amount")
                private int Amount;
                @SerializedName("Id")
                private String Id;
                @SerializedName("Name")
                private String Name;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public int getAmount() {
                    return Amount;
                }

                public void setAmount(int amount) {
                    Amount = amount;
                }
            }
        }
    }

    /**
     * No annotations here, so WcfDeviation, Id, Name and Comment bind to keys spelled exactly like
     * the fields, capital first letter included.
     */
    public static class DeviationBean {

        private WcfDeviationBean WcfDeviation;

        public WcfDeviationBean getWcfDeviation() {
            return WcfDeviation;
        }

        /**
         * The parameter shadows the field, so this. is what stores the value; without it the
         * parameter would be assigned to itself.
         */
        public void setWcfDeviation(WcfDeviationBean WcfDeviation) {
            this.WcfDeviation = WcfDeviation;
        }

        public static class WcfDeviationBean {

            private String Id;
            private String Name;
            private String Comment;

            public String getId() {
                return Id;
            }

            /**
             * Same shadowing as above: the this. prefix on each setter here is required.
             */
            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getComment() {
                return Comment;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }
        }
    }
}
