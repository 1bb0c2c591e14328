/*
 * Shows each Model2ForAdsInsternalString item's area text in a RecyclerView card. Tapping a card
 * creates a new HeaderPatrol and passes that item's area and an empty string to its Munculkandata.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ListviewCustomAdapterForAdsOnBody extends RecyclerView.Adapter<ListviewCustomAdapterForAdsOnBody.AdsViewHolder> {
    private ArrayList<Model2ForAdsInsternalString> dataList;
    private Context context;
    /**
     * Created once per adapter from the given context; the shown methods never use it.
     */
    private SqlFunction Mod;

    public ListviewCustomAdapterForAdsOnBody(Context ctx, ArrayList<Model2ForAdsInsternalString> dataList){
        this.dataList = dataList;
        this.context = ctx;

        Mod = new SqlFunction(ctx);
    }

    @Override
    public ListviewCustomAdapterForAdsOnBody.AdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_ads_on_body, parent, false);
        return new AdsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdsViewHolder holder, final int position) {
        // Binds the item's area text, and the click handler below re-reads the same area from
        // dataList at the captured position.
        holder.tdesc.setText(dataList.get(position).getArea());

        //onClick Memunculkan Blok
        holder.cView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderPatrol mm3kol = new HeaderPatrol();
                mm3kol.Munculkandata(dataList.get(position).getArea(), "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound.
        return (dataList != null ? dataList.size() : 0);
    }

    /**
     * Caches the description label and the clickable card of one inflated item.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        private TextView tdesc;

        private CardView cView;

        public AdsViewHolder(View itemView) {
            super(itemView);

            tdesc = (TextView) itemView.findViewById(R.id.tdesc);
            cView = (CardView)itemView.findViewById(R.id.cView);
        }
    }
}
