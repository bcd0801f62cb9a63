/*
 * Backs a grouped, expandable list of installed apps. Each AppGroup is a header showing its name
 * and count, and each ApplicationInfo in it is a row with its label, APK size and icon. Row clicks
 * and uninstall clicks are not handled here. They are turned into a "package:" Uri for the app and
 * passed, with the group and child positions, to the AppActionListener. Row views are reused
 * through a holder stored in each view's tag, and setApps swaps the whole group list and redraws.
 */
package cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornera.universaltoolbox.R;
import com.dornera.universaltoolbox.view.AnimatedExpandableListView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import model.AppGroup;

public class AppManagerAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public Context context;
    public List<AppGroup> apps;
    public LayoutInflater inflater;
    public DecimalFormat sizeFormat = new DecimalFormat("0.00");
    public AppActionListener listener;
    public PackageManager packageManager;

    public AppManagerAdapter(Context context, List<AppGroup> list, AppActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.apps = list;
        this.listener = listener;
        this.packageManager = context.getPackageManager();
        this.context = context;
    }

    /**
     * The Uri is "package:" followed by the app's package name, which is the form the listener
     * receives for uninstalling.
     */
    private void onUninstallClick(int group, int childPosition, View v) {
        listener.onUninstall(group, childPosition, Uri.parse("package:" + apps.get(group).getApps().get(childPosition).packageName));
    }

    private void onItemClick(int group, int childPosition, View v) {
        // Along with the positions and the Uri, the listener also gets the context and the current
        // group list.
        listener.openApp(context, apps, group, childPosition, Uri.parse("package:" + apps.get(group).getApps().get(childPosition).packageName));
    }

    @Override
    public int getRealChildrenCount(int group) {
        return apps.get(group).getApps().size();
    }

    @Override
    public ApplicationInfo getChild(int group, int childPosition) {
        return apps.get(group).getApps().get(childPosition);
    }

    @Override
    public long getChildId(int group, int childPosition) {
        return childPosition;
    }

    @Override
    public View getRealChildView(int group, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ApplicationInfo model = getChild(group, childPosition);
        AppItemHolder holder;
        // A fresh row is inflated and its subviews are looked up once. A recycled row gets its
        // holder back from the tag, so every reused row must have been created by this branch.
        if (convertView == null) {
            holder = new AppItemHolder();
            convertView = inflater.inflate(R.layout.item_app_manager, parent, false);
            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.nameView.setSelected(true);
            holder.sizeView = convertView.findViewById(R.id.tvSize);
            holder.iconView = convertView.findViewById(R.id.imgIconApp);
            holder.uninstallButton = convertView.findViewById(R.id.btnUninstall);
            convertView.setTag(holder);
        } else {
            holder = (AppItemHolder) convertView.getTag();
        }
        // The label, icon and size are read again from the package manager and the file system on
        // every bind; nothing is cached.
        holder.nameView.setText(model.loadLabel(packageManager));
        StringBuilder stringBuilder;
        // size of the APK in megabytes
        double sum = new File(model.sourceDir).length() / 1024.0 / 1024.0;

        TextView textView = holder.sizeView;
        String str = "KB";
        // Below 1 MB the value is shown in KB. A 524,288-byte APK gives 0.5 MB, shown as 512.00KB,
        // while a 3,145,728-byte one shows as 3.00MB. A path that cannot be read has length 0 and
        // shows 0.00KB.
        if (sum >= 1) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(sizeFormat.format(sum));
            str = "MB";
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(sizeFormat.format(sum * 1024));
        }
        stringBuilder.append(str);
        textView.setText(stringBuilder.toString());
        holder.iconView.setImageDrawable(model.loadIcon(packageManager));
        // Listeners are set on every bind, because a recycled row must report the positions it
        // shows now, not those from its earlier use.
        holder.uninstallButton.setOnClickListener(v -> onUninstallClick(group, childPosition, v));
        convertView.setOnClickListener(v -> onItemClick(group, childPosition, v));
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public AppGroup getGroup(int groupPosition) {
        return this.apps.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.apps.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AppGroup model = getGroup(groupPosition);
        HeaderHolder holder;
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = inflater.inflate(R.layout.item_header_app_manager, parent, false);
            holder.nameView = convertView.findViewById(R.id.tvNameHeaderAppManager);
            holder.sizeView = convertView.findViewById(R.id.tvHeaderSizeAppManager);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        holder.nameView.setText(model.getName());
        // The header's second text shows the group's app count, not a size, even though the view
        // is named sizeView.
        holder.sizeView.setText(String.valueOf(model.getCount()));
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
     * Stores the given list reference rather than a copy, then triggers a redraw of all groups and
     * rows.
     */
    public void setApps(List<AppGroup> apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    public static class HeaderHolder {
        public TextView nameView;
        public TextView sizeView;

        private HeaderHolder() {
        }
    }

    public static class AppItemHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageView iconView;
        public TextView uninstallButton;

        private AppItemHolder() {
        }
    }

    /**
     * Both callbacks get the positions as they were when the row was last bound, plus a "package:"
     * Uri for the selected app.
     */
    public interface AppActionListener {
        void openApp(Context context, List<AppGroup> list, int group, int childPosition, Uri uri);

        void onUninstall(int group, int childPosition, Uri src);
    }
}
