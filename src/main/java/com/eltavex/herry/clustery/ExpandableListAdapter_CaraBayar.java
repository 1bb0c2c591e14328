/*
 * Supplies an ExpandableListView with group titles from a list and, under each title, the child
 * strings stored in a map keyed by that title. Group views show the title as plain text. Child
 * views parse each child string as HTML before showing it, so tags in the text become formatting.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Payment channels as groups (ATM, Mobile Banking, Internet Banking), each with its step text,
 * which is rendered as HTML like the legacy CaraBayar instructions.
 */
public class ExpandableListAdapter_CaraBayar extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Each header string must be a key in this map; a header with no entry makes getChild and
     * getChildrenCount throw a NullPointerException, and two equal headers share one child list.
     */
    private HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter_CaraBayar(Context context, List<String> listDataHeader,
                                           HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // A recycled view is reused without inflating; the cast below requires the inflated
        // layout's root to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_carabayar, parent, false);
        }
        ((TextView) convertView).setText(Html.fromHtml((String) getChild(groupPosition, childPosition)));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the same map lookup as getChild, so it always matches the children
        // that can be fetched.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The group layout's root must also be a TextView, because the title is set on the
            // view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group_carabayar, parent, false);
        }
        ((TextView) convertView).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts clicks, so a child click listener on the list receives them.
        return true;
    }
}
