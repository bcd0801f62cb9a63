/*
 * Backs a grouped, expandable list of scan results. Each GroupItem is a header with a title, a
 * formatted total size and a checkbox, and each FileItem is a row whose icon and checkbox depend
 * on its type code. The adapter never changes checked state itself. Header clicks, header checkbox
 * clicks and row checkbox clicks are all reported to the FileItemActionListener, and the next bind
 * reads isChecked back from the models. Rows are reused through holders kept in each view's tag.
 */
package cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.model.GroupItem;
import com.dornera.universaltoolbox.view.AnimatedExpandableListView;

import java.util.List;

import app.battery.BatteryUtils;

import model.FileItem;

public class FileItemAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public Context context;
    public List<GroupItem> groups;
    public LayoutInflater inflater;
    public FileItemActionListener listener;

    public FileItemAdapter(Context c, List<GroupItem> groups, FileItemActionListener listener) {
        this.inflater = LayoutInflater.from(c);
        this.context = c;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public FileItem getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final FileItem model = getChild(groupPosition, childPosition);
        FileItemHolder holder;
        // Subviews are looked up only when a row is inflated; recycled rows get them back from the
        // tag.
        if (convertView == null) {
            holder = new FileItemHolder();
            convertView = inflater.inflate(R.layout.item, parent, false);
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.nameView.setSelected(true);
            holder.sizeView = convertView.findViewById(R.id.tvSize);
            holder.appIcon = convertView.findViewById(R.id.imgIconApp);
            holder.iconLayout = convertView.findViewById(R.id.viewIconFile);
            holder.apkIcon = convertView.findViewById(R.id.imgFileApk);
            holder.checkBox = convertView.findViewById(R.id.ckItem);
            convertView.setTag(holder);
        } else {
            holder = (FileItemHolder) convertView.getTag();
        }
        holder.nameView.setText(model.getName());
        holder.sizeView.setText(BatteryUtils.formatSize(model.getSize()));
        // setChecked only copies the model's state into the box. It does not fire the click
        // listener, so binding never reports a change back.
        holder.checkBox.setChecked(model.isChecked());
        // The listener is registered again on each bind so that a recycled row reports its current
        // positions. By the time onClick runs the box has already toggled, so isChecked gives the
        // new state. If the listener does not update the model, the next bind restores the old
        // value.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setChildChecked(groupPosition, childPosition, holder.checkBox.isChecked());
            }
        });
        // The type code decides how the row looks. Types 0, 2 and 3 show the file-icon area, each
        // with its own fixed drawable, plus a checkbox. Type 1 shows the item's own icon and hides
        // the checkbox, so those rows cannot be checked from the list. Any other value matches no
        // branch, and a recycled row then keeps the icons and visibility of its previous item.
        if (model.getType() == 0) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.apkIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.e_useless));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (model.getType() == 1) {
            holder.iconLayout.setVisibility(View.GONE);
            holder.appIcon.setVisibility(View.VISIBLE);
            holder.appIcon.setImageDrawable(model.getIcon());
            holder.checkBox.setVisibility(View.GONE);
        } else if (model.getType() == 2) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.apkIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.e_download_file));
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (model.getType() == 3) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            holder.appIcon.setVisibility(View.GONE);
            holder.apkIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.e_large_file));
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public GroupItem getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean groupExpanded, View convertView, ViewGroup parent) {
        GroupItem model = getGroup(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.item_header, parent, false);
            holder.sizeView = convertView.findViewById(R.id.tvHeaderSize);
            holder.nameView = convertView.findViewById(R.id.item_header_name);
            holder.checkBox = convertView.findViewById(R.id.ckHeader);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // 复用的行换了组，监听也要跟着换
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClick(groupPosition);
            }
        });
        // Works the same way as the row checkbox: the toggled state is passed on, and the next
        // bind resets the header box from the group's isChecked.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setGroupChecked(groupPosition, holder.checkBox.isChecked());
            }
        });
        holder.nameView.setText(model.getTitle());
        // The header size is the group's total, formatted by the same helper as the row sizes.
        holder.sizeView.setText(BatteryUtils.formatSize(model.getTotalSize()));
        holder.checkBox.setChecked(model.isChecked());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a row's subviews. iconLayout together with apkIcon forms the file-icon area, and
     * appIcon is the alternative shown for type 1.
     */
    public static class FileItemHolder {
        public RelativeLayout iconLayout;
        public ImageView appIcon;
        public ImageView apkIcon;
        public TextView nameView;
        public TextView sizeView;
        public CheckBox checkBox;
    }

    /**
     * Caches a header row's title, size text and checkbox.
     */
    public static class GroupHolder {
        public TextView nameView;
        public TextView sizeView;
        public CheckBox checkBox;
    }

    /**
     * All three callbacks take positions as of the last bind. The adapter changes no model state,
     * so any effect of a click comes from these callbacks.
     */
    public interface FileItemActionListener {
        void onGroupClick(int group);

        void setGroupChecked(int group, boolean check);

        void setChildChecked(int group, int childPosition, boolean check);
    }
}
