/*
 * Carries one page of a list response: a status code, a message, the items, and a paginate block
 * whose page, limit and total are exposed through getters. The paging getters and nextPage read
 * paginate directly, so they need it to be present in the response.
 */
package com.dorriza.base.model.response;

import java.util.ArrayList;

public class PagedResponse<T> implements ApiResponse {
    public int code;
    public String message;
    public Paginate paginate;
    public ArrayList<T> data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getPage() {
        return paginate.page;
    }

    public int getPageSize() {
        return paginate.limit;
    }

    public int getTotalRecord() {
        return paginate.total;
    }

    public int nextPage() {
        return paginate.page + 1;
    }

    public static class Paginate {
        public int limit;
        public int total;
        public int page;
    }
}
