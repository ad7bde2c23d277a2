package com.zenrira.appwizard.recordset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrira.appwizard.base.BaseBusinessObject;
import com.zenrira.appwizard.imaging.ImageLoader;
import com.zenrira.com.campingireland.R;

import java.util.ArrayList;

/**
 * Every element of the list must be a RecordItem, because getView casts to it.
 */
public class RecordItemListAdaptor extends BaseAdapter{
	
	private Context mContext;
	public ArrayList<BaseBusinessObject> mitemArrayList;
	
	public ImageLoader imageLoader;
	
	public RecordItemListAdaptor(Context context,ArrayList<BaseBusinessObject> itemArrayList) {
		mContext = context;
		// Keeps the caller's list reference, so the activity and the adapter read the same list.
		mitemArrayList = itemArrayList;
		
		imageLoader = new ImageLoader(mContext);
		

	}

	 /**
     * How many items are in the data set represented by this Adapter.
     * 
     * @return Count of items.
     */
	@Override
	public int getCount() {
		return (mitemArrayList.size());
	}

	
	
	/**
     * Get the data item associated with the specified position in the data
     * set.
     * 
     * @param position
     *            Position of the item whose data we want within the adapter's
     *            data set.
     * @return The data at the specified position.
     */
	@Override
	public Object getItem(int position) {
		return mitemArrayList.get(position);
	}

	/**
     * Get the row id associated with the specified position in the list.
     * 
     * @param position
     *            The position of the item within the adapter's data set whose
     *            row id we want.
     * @return The id of the item at the specified position.
     */
	@Override
	public long getItemId(int position) {
		// primaryKeyId must be a decimal number within long range, or Long.parseLong throws
		// NumberFormatException.
		return Long.parseLong(mitemArrayList.get(position).primaryKeyId);
		
	}
	
	/**
	 * Are all items in this adapter enabled?
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	/**
	 * Returns true if the list items are enabled.
	 */
	@Override
	public boolean isEnabled(int position) {
		return true;
	}


	/**
     * Get a View that displays the data at the specified position in the data
     * set.
     * 
     * @param position
     *            The position of the item within the adapter's data set of the
     *            item whose view we want.
     * @param convertView
     *            The old view to reuse, if possible.
     * @param parent
     *            The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 // Detail text covers only the first three custom fields, as "name: value\n", skipping any
		 // field whose name is empty. For example, "Phone" and "123" give "Phone: 123\n". Each
		 // name must be non-null, because length() is called on it.
		 StringBuilder sb = new StringBuilder();
		 RecordItem contactItem = (RecordItem) mitemArrayList.get(position);
		 
		 String title = contactItem.name;
		 
		 String imageUrl = contactItem.imageUrl;
		 
		 if(contactItem.customFieldName1.length()>0)
		 {
			sb.append(contactItem.customFieldName1);
			sb.append(": ");
			sb.append(contactItem.customFieldValue1);
			sb.append("\n");
		 }
		 
		 if(contactItem.customFieldName2.length()>0)
		 {
			sb.append(contactItem.customFieldName2);
			sb.append(": ");
			sb.append(contactItem.customFieldValue2);
			sb.append("\n");
		 }
		 
		 if(contactItem.customFieldName3.length()>0)
		 {
			sb.append(contactItem.customFieldName3);
			sb.append(": ");
			sb.append(contactItem.customFieldValue3);
			sb.append("\n");
		 }
		 
		 TextView tvTitle;
		 TextView tvDetail;
		 ImageView ivImage;
		 
		    if (convertView == null) {
		    	// Passing parent with false takes the parent's layout params without attaching,
		    	// since ListView adds the row itself.
		    	convertView = LayoutInflater.from(mContext).inflate(R.layout.section_list_row,
						parent, false);
		        
		        tvTitle = (TextView) convertView.findViewById(R.id.textViewRowItem);
		        tvDetail = (TextView) convertView.findViewById(R.id.textViewRowItemDetails);
		        ivImage = (ImageView) convertView.findViewById(R.id.imageViewRowItem);
		
		    } else {
		    	 // A recycled row keeps its child views, so the same ids are looked up again
		    	 // before new data is set.
		    	 tvTitle = (TextView) convertView.findViewById(R.id.textViewRowItem);
			     tvDetail = (TextView) convertView.findViewById(R.id.textViewRowItemDetails);
			     ivImage = (ImageView) convertView.findViewById(R.id.imageViewRowItem);
		     }
		  //Assign the data
		     tvTitle.setText(title);
		     tvDetail.setText(sb.toString());
		     
		     // INVISIBLE keeps the image slot, so row text stays aligned whether or not a row has
		     // an image.
		     if(imageUrl !=null)
				{
					if(imageUrl.length()>0)
					{
						ivImage.setVisibility(View.VISIBLE);
						imageLoader.DisplayImage(imageUrl, ivImage);
					}
					else
					{
						ivImage.setVisibility(View.INVISIBLE);
					}
				}
				else
				{
					ivImage.setVisibility(View.INVISIBLE);
				}

		    return convertView;
	}
    
}
