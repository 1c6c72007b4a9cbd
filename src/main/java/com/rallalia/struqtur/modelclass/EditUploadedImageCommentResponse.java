/*
 * Models the JSON reply to a picture-comment mutation as a tree that Gson fills: data holds one
 * pictureCommentTypeHyperionMutation, which carries the comment, its id, a displayOnPrint number
 * and a list of mutation details. Callers walk getData().getPictureCommentTypeHyperionMutation()
 * and then read the fields or the details, and each step is null when the reply omits that key.
 * Its MutationDetail is a separate inner type with the same fields as the one in the time-report
 * delete reply, so instances of the two are not interchangeable. All getters and setters only read
 * and write fields.
 */
package com.rallalia.struqtur.modelclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditUploadedImageCommentResponse {
    /**
     * Root of the reply; null when the JSON has no data key.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Wrapper whose single field binds, under Gson's default naming, to the key
     * pictureCommentTypeHyperionMutation.
     */
    public class Data {

        @Expose
        private PictureCommentTypeHyperionMutation pictureCommentTypeHyperionMutation;

        public PictureCommentTypeHyperionMutation getPictureCommentTypeHyperionMutation() {
            return pictureCommentTypeHyperionMutation;
        }

        public void setPictureCommentTypeHyperionMutation(PictureCommentTypeHyperionMutation pictureCommentTypeHyperionMutation) {
            this.pictureCommentTypeHyperionMutation = pictureCommentTypeHyperionMutation;
        }

    }


    /**
     * One outcome entry of the comment mutation: success flag, message, argument, model and
     * several message lists.
     */
    public class MutationDetail {

        @SerializedName("__typename")
        private String _Typename;
        @Expose
        private String argument;
        /**
         * Elements are typed Object, so Gson stores strings as String, numbers as Double (2
         * becomes 2.0) and objects as maps.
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
         * Boxed, so it is null when mutationSucceeded is absent; compare with Boolean.TRUE.equals
         * rather than unboxing.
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
     * The edited comment as returned: its text, id, print flag and the outcome entries of the
     * mutation.
     */
    public class PictureCommentTypeHyperionMutation {

        @SerializedName("__typename")
        private String _Typename;
        @Expose
        private String comment;
        /**
         * Parsed as a whole number, e.g. 1 becomes 1L; a fractional value such as 1.5 makes Gson
         * fail the whole parse, and an absent key leaves null.
         */
        @Expose
        private Long displayOnPrint;
        /**
         * Kept as a String, so a numeric JSON id is stored as its text.
         */
        @Expose
        private String id;
        /**
         * One entry per affected item; null when the key is missing, so check before iterating.
         */
        @Expose
        private List<MutationDetail> mutationDetails;

        public String get_Typename() {
            return _Typename;
        }

        public void set_Typename(String _Typename) {
            this._Typename = _Typename;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Long getDisplayOnPrint() {
            return displayOnPrint;
        }

        public void setDisplayOnPrint(Long displayOnPrint) {
            this.displayOnPrint = displayOnPrint;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<MutationDetail> getMutationDetails() {
            return mutationDetails;
        }

        public void setMutationDetails(List<MutationDetail> mutationDetails) {
            this.mutationDetails = mutationDetails;
        }

    }
}
