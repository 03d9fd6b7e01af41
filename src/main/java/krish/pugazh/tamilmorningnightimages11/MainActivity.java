/*
 * Builds the launcher screen in code: a three-column grid of 54 tiles whose pictures are looked up
 * by name, and a tap handler that starts JComImageSh2 with the tapped number in three string
 * extras.
 */
package krish.pugazh.tamilmorningnightimages11;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: shows the 54 images in a grid and opens the tapped one in JComImageSh2.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() { return 54; }
            // Items and ids run 1 to 54, one above the position; the click handler builds its
            // extras from this id, so the two must stay in step.
            public Object getItem(int position) { return position + 1; }
            public long getItemId(int position) { return position + 1; }
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(MainActivity.this) : (ImageView) convertView;
                // Looks the picture up by name each time a tile is drawn: position 6 gives "b7".
                image.setImageResource(getResources().getIdentifier("b" + (position + 1), "mipmap", getPackageName()));
                image.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, JComImageSh2.class);
                // For id 7 the extras are title "cm7", img "7" and head "b7".
                i.putExtra("title", "cm" + id);
                i.putExtra("img", "" + id);
                i.putExtra("head", "b" + id);
                startActivity(i);
            }
        });
        setContentView(grid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Features");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item opens the features, since the menu holds only "Features".
        new JFeatures().show(this);
        return true;
    }
}
