/*
 * Gson model that nests the list two levels deep, read as getResult().getProjectProducts(). Either
 * level is null when its key is missing.
 */
package com.rallalia.struqtur.modelclass.projectproduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetProjectProducts: the products registered on a project.
 */
public class ClsProjectProductResult {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Static, so Gson can build it without an outer instance.
     */
    public static class Result {
        @SerializedName("projectProducts")
        @Expose
        private List<ProjectProduct> projectProducts;

        public List<ProjectProduct> getProjectProducts() {
            return projectProducts;
        }
    }
}
