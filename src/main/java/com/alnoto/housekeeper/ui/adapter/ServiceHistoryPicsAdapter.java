package com.alnoto.housekeeper.ui.adapter;

import android.content.Context;

import com.alnoto.housekeeper.data.entity.Image;

import java.util.List;

/**
 * The pictures of a history record, shown as ServiceItemPicAdapter shows them.
 */
public class ServiceHistoryPicsAdapter extends ServiceItemPicAdapter {
    public ServiceHistoryPicsAdapter(Context context, List<Image> pics) {
        super(context, pics);
    }
}
