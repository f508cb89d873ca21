/*
 * Lists ArticleItem rows with a top, bottom and left text and filters them by what the user types.
 * The list passed in is both the ArrayAdapter backing list and the items field that getCount and
 * getItem read. The first filter pass snapshots it into originalItems; every later pass searches
 * that snapshot and publishResults rewrites items in place, so narrowing and then widening the
 * search brings rows back. The adapter's clear drops the snapshot so the next pass takes a fresh
 * one.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import app.items.ArticleItem;
import app.listeners2.ColorUtil;
import app.result.Constants;

import java.util.ArrayList;
import java.util.TreeSet;

public class FilterableArrayAdapter extends ArrayAdapter<ArticleItem> {

	public ItemFilter itemFilter;
	public ArrayList<ArticleItem> items;
	/**
	 * Null until the first filter pass; the copy into it happens under lock.
	 */
	public ArrayList<ArticleItem> originalItems = null;
	public final Object lock = new Object();
	public Context context;
	public boolean multiSelect = false;
	public LayoutInflater inflater;
	public int resourceId;
	/**
	 * Holds whichever item getView bound last, not a user selection.
	 */
	public ArticleItem selectedItem;
	public boolean notifyOnChange = false;
	
	/**
	 * Positions listed here report view type 1, all others 0, matching the two view types declared
	 * so ListView recycles each kind separately.
	 */
	public TreeSet<Integer> headerPositions = new TreeSet<Integer>();

	public FilterableArrayAdapter(Context context, int textViewResourceId,
			ArrayList<ArticleItem> items) {
		super(context, textViewResourceId, items);
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		resourceId = textViewResourceId;
	}

	@Override
	public void clear() {
		// Dropping the snapshot makes the next filter pass copy items again instead of restoring
		// rows that were cleared.
		originalItems = null;
		super.clear();
	}

	/**
	 * True when the text has a slash after its first character and the first two parts are equal
	 * and not "0": "3/3" is true, while "0/0", "3/5" and "/3" are false.
	 */
	public final boolean isMatchingPair(String str){
		return (
			str.indexOf("/")>0 && !str.split("/")[0].equals("0") && !str.split("/")[1].equals("0") && str.split("/")[0].equals(str.split("/")[1])
			);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ArticleItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public Filter getFilter() {
		if (itemFilter == null) {
			itemFilter = new ItemFilter();
		}
		return itemFilter;
	}

	@Override
	public int getItemViewType(int position) {
        return headerPositions.contains(position) ? 1 : 0;
    }
	
	@Override
	public int getViewTypeCount() {
        return 2;
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		getItemViewType(position);
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			
				convertView = inflater.inflate(resourceId, parent, false);
				holder.topText = (TextView) convertView.findViewById(R.id.row_toptext);
				holder.bottomText = (TextView) convertView
						.findViewById(R.id.row_bottom_text);
				holder.leftText = (TextView) convertView.findViewById(R.id.row_left_text);
				holder.container = (RelativeLayout) convertView.findViewById(R.id.rlRowVisitaClientesEncuestas);
				holder.divider = convertView.findViewById(R.id.div_avance_visitas_clientes_encuestas);
			
				convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		selectedItem = items.get(position);
		if (selectedItem != null) {
			String toptext = selectedItem.getTopText();
			String bottom_text = selectedItem.getBottomText();
			String left_text = selectedItem.getLeftText();
			
			if(holder.container!=null){
				// Matching pairs get the bulk background and a white divider, other rows the
				// default selector and a grey one; both branches set the colours so recycled rows
				// reset.
				if(left_text != null && isMatchingPair(left_text)){
					holder.container.setBackgroundDrawable(ColorUtil.getDrawable( context, R.drawable.selector_btn_bulto));
					if(holder.divider!=null)holder.divider.setBackgroundColor(ColorUtil.getColor( context, R.color.white));
				}else{
					holder.container.setBackgroundDrawable(ColorUtil.getDrawable( context, R.drawable.item_selector));
					if(holder.divider!=null)holder.divider.setBackgroundColor(ColorUtil.getColor( context, R.color.greyLgt));
				}
			}
				
			if (holder.topText != null) {
				
				selectedItem.getClientType();
				
				if (toptext != null) {
					holder.topText.setText(toptext);				
				}
				
			}
			if (holder.bottomText != null) {
				 
				// The bottom text is shown with Constants.hashPrefix in front and hidden when
				// absent.
				if (bottom_text != null) {
					holder.bottomText.setText(Constants.hashPrefix + bottom_text);
					holder.bottomText.setVisibility(View.VISIBLE);
				} else {
					holder.bottomText.setVisibility(View.GONE);
				}

			}
			if (holder.leftText != null) {
				if(left_text != null) {
					holder.leftText.setVisibility(View.VISIBLE);
					holder.leftText.setText(left_text); 
				} else {
					holder.leftText.setVisibility(View.GONE);
				}
			}
			
		}

		return convertView;
	}

	public static class ViewHolder {
		public TextView topText;
		public TextView bottomText;
		public TextView leftText;	
		public RelativeLayout container;
		public View divider;
	}


	public class ItemFilter extends Filter {
		@Override
		public FilterResults performFiltering(CharSequence prefix) {

			FilterResults results = new FilterResults();
						
			// The snapshot is taken lazily from whatever items holds on the first pass.
			if (originalItems == null) {
				synchronized (lock) {
					originalItems = new ArrayList<ArticleItem>( items );
				}
			}
			// An empty or null prefix returns a copy of the whole snapshot, restoring every row.
			if (prefix == null || prefix.length() == 0) {
				ArrayList<ArticleItem> list;
				synchronized (lock) {
						
					list = new ArrayList<ArticleItem>( originalItems );
				}
				
				results.values = list;
				results.count = list.size();
				
			} else {
				// We implement filters as case insensitive
				String prefixString = prefix.toString().toLowerCase();
				ArrayList<ArticleItem> values = originalItems;
				final int count = values.size();
				ArrayList<ArticleItem> newValues = new ArrayList<ArticleItem>(count);
                String[] words = null; 
                boolean multiWordSearch = false;
                int nrWords = 0;
                // An asterisk or whitespace switches to ordered multi-word matching; the split is
                // on single characters, so "red*box" gives the words red and box.
                if (prefixString.contains("*") || prefixString.contains(" ")) {
                    multiWordSearch = true;
                    words = prefixString.split("\\*|\\s");
                    nrWords = words.length;
                }
				// Top and bottom text are joined with a space and lower-cased, so a match may span
				// both.
				StringBuffer tempBuffer = new StringBuffer();
				ArticleItem valueText;
                for (int i = 0; i < count; i++) {
                    valueText = values.get(i);
					tempBuffer.setLength(0);
					tempBuffer.append(valueText.getTopText().toLowerCase());
					tempBuffer.append(" ");
					tempBuffer.append(valueText.getBottomText().toLowerCase());
					String toSearch = tempBuffer.toString();
                    if(multiWordSearch){
                        
                        // words is empty when the prefix holds only separators, and then every row
                        // matches.
                        if (words.length == 0 || toSearch.startsWith(prefixString)) {
                            newValues.add(valueText);
                        } else {
                            // Every word must appear, in order.
                            int pos = 0;
                            // pos becomes the first index of the first word, or -1 when it is
                            // absent, which rejects the row.
                            if (toSearch.startsWith(words[0]) || (pos = toSearch.indexOf(words[0]))>-1) {
                                pos = toSearch.indexOf(words[0]);
                            }
                            // Each later word is searched from where the previous one starts: for
                            // "red*box", "big red box" finds red at 4 and box at 8 and matches,
                            // while "big box red" finds red at 8 and no box after it, so it is
                            // rejected.
                            for (int k = 1; k < nrWords && pos > -1; k++) {
                                pos = toSearch.indexOf(words[k], pos);
                            }
                            if (pos>-1) {
                                newValues.add(valueText);
                            }
                        }
                    } else {
                        if (toSearch.startsWith(prefixString)) {
							newValues.add(valueText);
                        } else {
							// Otherwise a row matches when any word, split on comma, whitespace,
							// hyphen or colon, starts with the prefix; "box" matches "red-box
							// lid".
							String[] words2 = toSearch.split("[,\\s\\-:]");
                            for (String word : words2) {
                                if (word.startsWith(prefixString)) {
									newValues.add(valueText);
                                    break;
                                }
                            }
                        }
                    }
                }

                results.values = newValues;
				results.count = newValues.size();
			}

			return results;
		}

		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {
			// items is cleared directly rather than through the adapter's clear, so the snapshot
			// survives; items is the backing list, so getCount and getItem see the new rows.
			items.clear();
			items.addAll((ArrayList<ArticleItem>) results.values);

			notifyDataSetChanged();
		}

	}

	
}
