/*
 * Lists articles for a negotiation alert, each row showing a description, the code after
 * Constants.hashPrefix, extra data and a picture. The rows can be filtered by text typed into the
 * filter. The shown list is the parent's own list, and the filter rewrites its contents, keeping a
 * full copy in originalItems from the first filter pass until clear(). Tapping a row's picture
 * opens the enlarged-photo screen with the article's code, description, image path, stock and
 * no-stock flag, but only when the row has an image path.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import app.result.Constants;
import app.row.ArticleItem2;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.views.FotoAmpliada;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

public class NegotiationAlertAdapter extends ArrayAdapter<ArticleItem2> {

	/**
	 * Held while taking the full copy and while copying it for an empty query.
	 */
	public final Object            lock = new Object();
	/**
	 * items is the list shown and the same object given to the parent. originalItems is the
	 * unfiltered copy, or null before the first filter pass and after clear().
	 */
	public ArrayList<ArticleItem2> items, originalItems = null;
	public boolean dirty = false;

	public Context context;
	public LayoutInflater inflater;

	public boolean selectionMode = false;
	/**
	 * Positions in this set get view type 1 and all others get 0. Both types use the same layout.
	 */
	public TreeSet<Integer> selectedPositions = new TreeSet<Integer>();

	public ArticleItem2 currentItem;

	public String							imagePath;
	public Bitmap							bitmap;

	public NegotiationFilter filter;

	public NegotiationAlertAdapter(Context context, int rowResourceId, ArrayList<ArticleItem2> items) {
		super(context, rowResourceId, items);
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context   = context;
	}

	/**
	 * Dropping the copy makes the next filter pass snapshot the list as it is at that moment.
	 */
	@Override
	public void clear() {
		originalItems = null;
		super.clear();
	}

	@Override
	public ArticleItem2 getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new NegotiationFilter();
		}
		return filter;
	}

	@Override
	public int getItemViewType(int position) {
		if (selectedPositions.contains(position)) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public static class NegotiationViewHolder {
		public TextView titleText;
		public TextView subtitleText;
		public TextView extraText;
		public TextView quantityText;
        public ImageView iconView;
	}

	/**
	 * Reuses a recycled row's cached holder when there is one, otherwise inflates the row and
	 * caches its views. The picture is decoded from the image path on every bind when that file
	 * exists, and otherwise comes from the item's image resource. imagePath and bitmap are shared
	 * fields overwritten on each bind.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NegotiationViewHolder holder;
		int viewType = getItemViewType(position);
		if (convertView == null) {
			holder = new NegotiationViewHolder();
			convertView = inflater.inflate(R.layout.row_item_negociaciones_alerta, parent, false);
			holder.titleText = (TextView)convertView.findViewById(R.id.tvRowItemTextoPrincipalAlerta);
			holder.subtitleText = (TextView)convertView.findViewById(R.id.tvRowItemTextoSecundarioAlerta);
			holder.extraText = (TextView)convertView.findViewById(R.id.tvRowItemDatosExtraAlerta);
			holder.quantityText = (TextView)convertView.findViewById(R.id.tvRowItemCantidadProgressAlerta);
			holder.iconView = (ImageView) convertView.findViewById(R.id.row_item_producto_icon);
			convertView.setTag(holder);
		} else {
			holder = (NegotiationViewHolder) convertView.getTag();
		}
		currentItem = items.get(position);
		if (currentItem != null) {
            if (holder.titleText != null) {
                holder.titleText.setText(currentItem.getDescription());
            }
            if (holder.subtitleText != null) {
                holder.subtitleText.setText(Constants.hashPrefix + currentItem.getCode());
            }
            if (holder.extraText != null) {
                // Made visible on every bind, so a recycled row always shows the extra data.
                holder.extraText.setVisibility(View.VISIBLE);
                holder.extraText.setText(currentItem.getExtraData());
            }

        	if (holder.iconView!=null){
        		imagePath = currentItem.getImagePath();
        		if (imagePath!=null&&!imagePath.equals("")){
            		File fotoArticulo = new File(imagePath);

            		if (fotoArticulo.exists ()) {
            			bitmap = BitmapFactory.decodeFile(imagePath);
            			holder.iconView.setImageBitmap(bitmap);
            		} else {
            			holder.iconView.setImageResource(currentItem.getImageResource());
            		}
        		} else {
        			holder.iconView.setImageResource(currentItem.getImageResource());
        		}

				// Each bind sets a new listener, replacing the one left from the row's previous
				// position. The item is looked up again by the captured position when tapped.
				holder.iconView.setOnClickListener(new View.OnClickListener() {
	        		public void onClick(View v) {

						ArticleItem2 itemSelected = items.get(position);

	        			String codigo			= itemSelected.getCode();
		        		String componente	= itemSelected.getDescription();
		        		String ruta					= itemSelected.getImagePath();
		        		// The stock text is the pack count, with the units appended after a dot
		        		// when they are present and not "0". For example, packs "3" and units "5"
		        		// give "3.5".
		        		String stock			= itemSelected.getStockBultos();

		        		if (itemSelected.getStockUnidades()!=null&&itemSelected.getStockUnidades().length()>0&&!itemSelected.getStockUnidades().equals("0"))
		        			stock+="."+itemSelected.getStockUnidades();

		        		boolean essinstock = itemSelected.isWithoutStock();

		        		// Without an image path the tap does nothing.
		        		if (ruta!=null&&!ruta.equals("")) {
		        			Intent intent = new Intent(context, FotoAmpliada.class);

		        			intent.putExtra("ARTICULO", codigo);
		        			intent.putExtra("DESCRI", componente);
		        			intent.putExtra("RUTA", ruta);
		        			intent.putExtra("STOCK", stock);
		        			intent.putExtra("ESSINSTOCK", essinstock);

		        			context.startActivity(intent);
		        		}
	        		}
		        });
        	}
		}
		return convertView;
	}

	public class NegotiationFilter extends Filter {

		/**
		 * Each row is matched against its description and code joined by a space and lower-cased,
		 * so a query can hit either. Example: "agua mineral a12" with query "min a1": "min" is
		 * found at 5, then "a1" is searched from 5 and found at 13, so the row matches.
		 */
		@Override
		public FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			
			// Copies only on the first pass, so later queries always filter the full set.
			if (originalItems == null) {
				synchronized (lock) {
					originalItems = new ArrayList<ArticleItem2>(items);
				}
			}
			
			if (prefix != null && prefix.length() != 0) {
				String filterString = prefix.toString().toLowerCase();
				ArrayList<ArticleItem2> values = originalItems;
	            int             count = values.size();
	            ArrayList<ArticleItem2> newValues = new ArrayList<ArticleItem2>(count);

				ArticleItem2       value;
				String						valueText;

				StringBuffer							buffer					= new StringBuffer();

				boolean										isMultiWordFilter= false;
				String[]									filterStringList	= null;
				int												number;
				int												stringListSize;

				// A query with '*' or whitespace is split into parts that must appear in order. A
				// query made only of separators, such as "*", gives no parts, and every row
				// passes.
				if (filterString.contains("*")||filterString.contains(" ")) {
					filterStringList	= filterString.split("\\*|\\s");
					isMultiWordFilter	= true;
					stringListSize		= filterStringList.length;
				} else {
					filterStringList	= null;
					isMultiWordFilter	= false;
					stringListSize		= 0;
				}

                for (int i = 0; i < count; i++) {
                    value = values.get(i);

					buffer.setLength(0);
					buffer.append(value.getDescription().toLowerCase());
					buffer.append(" ");
					buffer.append(value.getCode().toLowerCase());

					valueText = buffer.toString();

					if (isMultiWordFilter) {//Filtro que permite buscar por partes, separando por espacio
						if (filterStringList.length!=0&&!valueText.startsWith(filterString)) {
							number	= -1;
							// Each later part is searched from where the previous part started. A
							// part that is missing sets number to -1 and rejects the row.
							if ((valueText.startsWith(filterStringList[0]))||((valueText.indexOf(filterStringList[0])>-1))){
								number = valueText.indexOf(filterStringList[0]);
							}
							for (int j=1;(j<stringListSize)&&(number>-1);j++) {
								number = valueText.indexOf(filterStringList[j], number);
							}
							if (number>-1) {
								newValues.add(value);
							}
						} else {
							newValues.add(value);
						}
					} else {//Filtro que filtra empezando por la palabra ingresada
	                    // Words are split on commas, whitespace, hyphens and colons, so the code
	                    // is its own word. The query "a1" matches the row above through the word
	                    // "a12".
	                    if (valueText.startsWith(filterString)) {
	                        newValues.add(value);
	                    } else {
							final String[] words = valueText.split("[,\\s\\-:]");

							for (String word : words) {
								if (word.startsWith(filterString)) {
									newValues.add(value);
									break;
								}
							}
	                    }
					}
                }

                results.values = newValues;
                results.count = newValues.size();
			} else {
				// For an empty query, returns a new list holding every saved row rather than the
				// saved copy itself.
				synchronized (lock) {
					ArrayList<ArticleItem2> list = new ArrayList<ArticleItem2>(originalItems);

					results.values = list;
					results.count = list.size();
				}
			}
			return results;
		}

		/**
		 * Replaces the contents of the shared list rather than its reference, because the parent
		 * holds the same object, then notifies so the list redraws.
		 */
		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			items.clear();
			items.addAll((ArrayList<ArticleItem2>) results.values);
			notifyDataSetChanged();
		}

	}
}
