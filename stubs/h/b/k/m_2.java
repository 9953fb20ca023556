package h.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: androidx.appcompat.app.AppCompatActivity under its obfuscated name.
 */
public abstract class m_2 extends AppCompatActivity {
}
