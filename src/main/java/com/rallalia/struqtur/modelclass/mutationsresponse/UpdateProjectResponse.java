/*
 * Maps the reply path data → projectTypeHyperionMutation. The payload adds five project fields to
 * the inherited id and mutation details.
 */
package com.rallalia.struqtur.modelclass.mutationsresponse;

import com.google.gson.annotations.Expose;

/**
 * Reply of the "updateProject" GraphQL mutation.
 */
public class UpdateProjectResponse {

    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The field name must equal the JSON key for Gson to fill it.
         */
        @Expose
        private ProjectTypeHyperionMutation projectTypeHyperionMutation;

        public ProjectTypeHyperionMutation getProjectTypeHyperionMutation() {
            return projectTypeHyperionMutation;
        }
    }

    public static class ProjectTypeHyperionMutation extends HyperionMutation {
        /**
         * startDate and endDate are kept as the server's text; no date format is parsed here.
         */
        @Expose
        private String startDate;
        @Expose
        private String endDate;
        @Expose
        private String mark;
        @Expose
        private String madeBy;
        /**
         * None of the five added fields has a getter.
         */
        @Expose
        private String constructionSiteNumber;
    }
}
