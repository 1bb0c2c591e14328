package com.eltavex.herry.clustery;

/**
 * "History" tab of TabDetailIPL: the paid T_TRANS_IPL rows of the saved customer.
 */
public class ListHistoryIPL extends ListDetailIPL {

    public ListHistoryIPL() {
        // Set in the constructor so the value is in place before onCreateView, including after the
        // framework recreates the fragment.
        paid = "1";
    }
}
