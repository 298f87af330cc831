package com.draledor.web.model;

import java.util.ArrayList;

/**
 * The sheet web app's answer: {"data": [rows]}.
 */
public class Response {
    private ArrayList<DataModel> data;

    public ArrayList<DataModel> getData() {
        return data;
    }
}
