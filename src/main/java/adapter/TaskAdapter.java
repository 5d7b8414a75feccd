/*
 * Binds the public tasks list to task_item rows. The list is filled from outside, and this class
 * only reads it. Tapping a row sends that row's Task to UpdateActivity under the key model.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvivel.justdoitmultilingual.R;
import com.fenvivel.justdoitmultilingual.UpdateActivity;

import java.util.ArrayList;
import java.util.List;

import data.Task;

/** Shows each task's title and description; tapping one opens UpdateActivity with it. */
public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Binding and getItemCount read this list directly, so a change shows only after the adapter
     * is notified.
     */
    public final List<Task> tasks = new ArrayList<>();
    private final Context context;

    public TaskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. Rows look
        // up their views on every bind and cache nothing.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.task_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Task task = tasks.get(position);
        ((TextView) holder.itemView.findViewById(R.id.taskTitle)).setText(task.title);
        ((TextView) holder.itemView.findViewById(R.id.taskDesc)).setText(task.description);
        // The listener captures the task bound at this moment, so a recycled row always opens the
        // task it currently shows.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(context, UpdateActivity.class).putExtra("model", task)));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
