/*
 * Models a JSON mutation reply as a tree that Gson fills by reflection: the top-level data object
 * holds one dayTypeHyperionMutation, which holds a list of per-item mutation details. Callers
 * reach an outcome through getData().getDayTypeHyperionMutation().getMutationDetails(), and each
 * link in that chain is null when the reply lacks the matching key. The nested types are
 * non-static inner classes whose getters and setters only read and write fields.
 */
package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsDeleteTimeReportResponse {
    /**
     * Wrapper for the JSON data object; with Gson's default naming its single field binds to the
     * key dayTypeHyperionMutation.
     */
    public class Data {

        @Expose
        private DayTypeHyperionMutation dayTypeHyperionMutation;

        public DayTypeHyperionMutation getDayTypeHyperionMutation() {
            return dayTypeHyperionMutation;
        }

        public void setDayTypeHyperionMutation(DayTypeHyperionMutation dayTypeHyperionMutation) {
            this.dayTypeHyperionMutation = dayTypeHyperionMutation;
        }

    }


    /**
     * Holds the mutation result: a type tag plus one detail entry per affected item, in reply
     * order.
     */
    public class DayTypeHyperionMutation {

        @SerializedName("__typename")
        private String _Typename;
        @Expose
        private List<MutationDetail> mutationDetails;

        public String get_Typename() {
            return _Typename;
        }

        public void set_Typename(String _Typename) {
            this._Typename = _Typename;
        }

        public List<MutationDetail> getMutationDetails() {
            return mutationDetails;
        }

        public void setMutationDetails(List<MutationDetail> mutationDetails) {
            this.mutationDetails = mutationDetails;
        }

    }


    /**
     * One outcome entry: a success flag, a message, the argument and model strings, and several
     * lists of messages.
     */
    public class MutationDetail {

        @SerializedName("__typename")
        private String _Typename;
        @Expose
        private String argument;
        /**
         * The message lists are typed Object, so Gson gives each element its generic form: a JSON
         * string becomes String, a number becomes Double (3 becomes 3.0) and an object becomes a
         * map.
         */
        @Expose
        private List<Object> errorsMsgs;
        @Expose
        private List<Object> infoMsgs;
        @Expose
        private String model;
        @Expose
        private List<Object> modelErrorsMsgs;
        @Expose
        private List<Object> modelSuccessMsgs;
        @Expose
        private List<Object> modelWarningMsgs;
        @Expose
        private String msg;
        /**
         * Boxed Boolean, so a missing or null mutationSucceeded stays null rather than false;
         * unboxing it in a condition without a null check throws NullPointerException.
         */
        @Expose
        private Boolean mutationSucceeded;
        @Expose
        private List<Object> successMsgs;
        @Expose
        private List<Object> warningMsgs;

        public String get_Typename() {
            return _Typename;
        }

        public void set_Typename(String _Typename) {
            this._Typename = _Typename;
        }

        public String getArgument() {
            return argument;
        }

        public void setArgument(String argument) {
            this.argument = argument;
        }

        public List<Object> getErrorsMsgs() {
            return errorsMsgs;
        }

        public void setErrorsMsgs(List<Object> errorsMsgs) {
            this.errorsMsgs = errorsMsgs;
        }

        public List<Object> getInfoMsgs() {
            return infoMsgs;
        }

        public void setInfoMsgs(List<Object> infoMsgs) {
            this.infoMsgs = infoMsgs;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public List<Object> getModelErrorsMsgs() {
            return modelErrorsMsgs;
        }

        public void setModelErrorsMsgs(List<Object> modelErrorsMsgs) {
            this.modelErrorsMsgs = modelErrorsMsgs;
        }

        public List<Object> getModelSuccessMsgs() {
            return modelSuccessMsgs;
        }

        public void setModelSuccessMsgs(List<Object> modelSuccessMsgs) {
            this.modelSuccessMsgs = modelSuccessMsgs;
        }

        public List<Object> getModelWarningMsgs() {
            return modelWarningMsgs;
        }

        public void setModelWarningMsgs(List<Object> modelWarningMsgs) {
            this.modelWarningMsgs = modelWarningMsgs;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Boolean getMutationSucceeded() {
            return mutationSucceeded;
        }

        public void setMutationSucceeded(Boolean mutationSucceeded) {
            this.mutationSucceeded = mutationSucceeded;
        }

        public List<Object> getSuccessMsgs() {
            return successMsgs;
        }

        public void setSuccessMsgs(List<Object> successMsgs) {
            this.successMsgs = successMsgs;
        }

        public List<Object> getWarningMsgs() {
            return warningMsgs;
        }

        public void setWarningMsgs(List<Object> warningMsgs) {
            this.warningMsgs = warningMsgs;
        }

    }

    /**
     * Root of the reply; null if the JSON has no data key, so guard it before walking down the
     * chain.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
