package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 安装器界面的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
