package geohelper.ru.bullyboo.geometriademo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Main menu screen. Its four items appear one after another: each image scales in while its label
 * slides. After the last item, the "up" button is added.
 */
public class MainActivity extends Activity {

	//слои и вьюшки
	LinearLayout start, about, help, exit;
	RelativeLayout layout;
	Button up;
	TextView text1, text2, text3, text4;
	ImageView im1, im2, im3, im4;

	//массивы для задания анимаций элементам списка
	LinearLayout[] ll = {start, about, help, exit};
	/**
	 * Field initializers run before onCreate, while every referenced view field is still null.
	 * These arrays therefore start out holding nulls until addToMassive fills them.
	 */
	TextView[] text = {text1, text2, text3, text4};
	ImageView[] im = {im1, im2, im3, im4};
	/**
	 * Index of the item whose image animation is running, from 0 to 3.
	 */
	int num_anim = 0;//номер очередной анимации

	//анимации
	MyAnimation myAnimation;
	Animation text_anim;

	//интерфейс...
	Animation.AnimationListener my_anim = new Animation.AnimationListener() {
		//... задающий всем элементам списка одинаковую последовательность анимаций myAnimation и text_anim
		//в частности, последовательно показываются картинки и текстовые подписи
		public void onAnimationEnd(Animation animation) {

			// Only myAnimation carries this listener. text_anim does not, so the image animations
			// alone drive the chain.
			Log.d("myLogs", "num_anim = " + num_anim);
			//в зависимости от значения num_anim задаётся анимация, ожидающая очереди (то есть, имеющая номер num_anim)

			switch(num_anim)
			{
				//каждый case запускает анимацию следующего пункта меню начального экрана
				case 0:
					// Cases 0 to 2 are identical: advance, attach the next item's views, and
					// animate them. For example, when item 0 ends, num_anim becomes 1 and the
					// "about" layout gets im2 and text2.
					num_anim++;
					ll[num_anim].addView(im[num_anim]);		//добавление изображения
					ll[num_anim].addView(text[num_anim]);	//добавление текста /надписи под изображением/
					// One myAnimation object is shared by every image, so the finished view is
					// detached from it before it restarts on the next one. With fillAfter the last
					// frame is scale 1, so clearing causes no visible jump.
					im[num_anim-1].clearAnimation();					//чистим анимацию
					text[num_anim-1].clearAnimation();
					text[num_anim].startAnimation(text_anim); 	//задаём текстовой надписи анимацию
					im[num_anim].startAnimation(myAnimation); 		//задаём изображению анимацию
					break;
				case 1:
					num_anim++;
					ll[num_anim].addView(im[num_anim]);
					ll[num_anim].addView(text[num_anim]);
					im[num_anim-1].clearAnimation();
					text[num_anim-1].clearAnimation();
					text[num_anim].startAnimation(text_anim);
					im[num_anim].startAnimation(myAnimation);
					break;
				case 2:
					num_anim++;
					ll[num_anim].addView(im[num_anim]);
					ll[num_anim].addView(text[num_anim]);
					im[num_anim-1].clearAnimation();
					text[num_anim-1].clearAnimation();
					text[num_anim].startAnimation(text_anim);
					im[num_anim].startAnimation(myAnimation);
					break;
				case 3:
					// num_anim is not advanced here, and text_anim has no listener, so the chain
					// stops. "up" was removed in onCreate, so it is added only once.
					layout.addView(up);		//выносится на передний план кнопка "Проверить обновления"
					up.startAnimation(text_anim);
					break;
				default: break;
			}
		}

		public void onAnimationRepeat(Animation animation) {}		//методы интерфейса Animation.AnimationListener, необходимые для работы обработчика анимации
		public void onAnimationStart(Animation animation) {}
	};

	//шрифт
	Typeface tf;

	//для аналитических нужд
	GoogleAnalytics application;
	Tracker mTracker;


	//действия при открытии окна
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        //убираем заголовок и включаем полноэкранный режим        
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		//аналитика
		application = GoogleAnalytics.getInstance(this);
		mTracker = application.newTracker("UA-XXXXXXXX-X");
		//Передача экрана, который используется в данный момент, и назначение ему нового сеанса.
		mTracker.setScreenName("Начальный экран");
		//Передача хита
		mTracker.send(new HitBuilders.ScreenViewBuilder()
				.setNewSession()
		                .build());

		//шрифт
		tf = Typeface.createFromAsset(getAssets(), "fonts/JakobCB.TTF");

		//находим все компоненты view
        start = (LinearLayout) findViewById(R.id.start);
		about = (LinearLayout) findViewById(R.id.about);
		help = (LinearLayout) findViewById(R.id.help);
		exit = (LinearLayout) findViewById(R.id.exit);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text4 = (TextView) findViewById(R.id.text4);
		im1 = (ImageView) findViewById(R.id.imageView1);
		im2 = (ImageView) findViewById(R.id.imageView2);
		im3 = (ImageView) findViewById(R.id.imageView3);
		im4 = (ImageView) findViewById(R.id.imageView4);
		up = (Button) findViewById(R.id.up);
		layout = (RelativeLayout) findViewById(R.id.layout);

		//вначале у нас отсутствует view - "Проверить обновления"
		layout.removeView(up);
		
		//заполнение массивов
		addToMassive();
		
		//задаём главным текстовым надписям шрифт
		text1.setTypeface(tf);
		text2.setTypeface(tf);
		text3.setTypeface(tf);
		text4.setTypeface(tf);

		//удаляем все view слоёв, они добавляются позже по ходу анимации
		about.removeAllViews();
		// "start" keeps im1 and text1, which animate first. The other three layouts are refilled
		// one by one by my_anim.
		help.removeAllViews();
		exit.removeAllViews();

		//создаём и присоединяем к ним анимации
		applyAnimation();

		//слушатель кликов по пунктам меню главного экрана
		View.OnClickListener MainMenuClick = new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Intent choiceIntent = new Intent();
				switch (v.getId())
				{
					case R.id.up:
					choiceIntent = new Intent(MainActivity.this, UpdateActivity.class);
					startActivity(choiceIntent);
					break;
					
                    case R.id.start:                  	
            	    	choiceIntent = new Intent(MainActivity.this, ChoiceFigureActivity.class);
            	    	startActivity(choiceIntent);
            	    	overridePendingTransition(R.anim.start_activity_y_t, R.anim.end_activity_y_t);
                        break;

                    case R.id.about:
                    	choiceIntent = new Intent(MainActivity.this, AboutActivity.class);
                    	startActivity(choiceIntent);
            	    	overridePendingTransition(R.anim.start_activity_x_r, R.anim.end_activity_x_r);
                        break;
                    	
                    case R.id.help:
                    	choiceIntent = new Intent(MainActivity.this, HelpActivity.class);
                        //передаём в HelpActivity имя данного класса
                        choiceIntent.putExtra("call", "MainActivity");
                    	// HelpActivity requires "call" and compares it against this exact string.
                    	startActivity(choiceIntent);
            	    	overridePendingTransition(R.anim.start_activity_x_l, R.anim.end_activity_x_l);
                        break;
                    	
                    case R.id.exit:
                        // This ends the whole process, not only this activity.
                        System.exit(0);
                        break;

                    default:
                    	Toast.makeText(MainActivity.this, "Неизвестная ошибка", Toast.LENGTH_SHORT).show();
                        break;
				}
			}
		};

		start.setOnClickListener(MainMenuClick);
		about.setOnClickListener(MainMenuClick);
		help.setOnClickListener(MainMenuClick);
		exit.setOnClickListener(MainMenuClick);    
        up.setOnClickListener(MainMenuClick);
	}


	//собственно в этой части создаются объекты - анимации используемые для создания анимаций на кнопках
	private void applyAnimation() 
	{		
		// 400 ms per image. fillAfter keeps the final full-size frame, and the overshoot makes the
		// image briefly grow past full size before settling.
		myAnimation = new MyAnimation();		      //анимация нашей кнопки 		
		myAnimation.setDuration(400);
		myAnimation.setFillAfter(true);
		myAnimation.setInterpolator(new OvershootInterpolator());
		
		//анимация текстовой подписи под изображением
		text_anim = AnimationUtils.loadAnimation(this,
                R.anim.translate_text_main_menu);
		
		myAnimation.setAnimationListener(my_anim);
		// Only the first item is started here; my_anim starts the rest.
		im1.startAnimation(myAnimation);
		text1.startAnimation(text_anim);
	}

	//анимация масштабирования
	public class MyAnimation extends Animation 
    {
		//устанавливаем масштаб изображений - значение interpolatedTime от 0.0 до 1.0      
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) 
		{
			super.applyTransformation(interpolatedTime, t);

			Matrix matrix = t.getMatrix();
			// With no pivot the scaling is about the view's top-left corner. For example, at 0.5
			// the image is half size and anchored there.
			matrix.setScale(interpolatedTime, interpolatedTime);
		}		
	}
	
	//данная функция заполняет созданные массивы слоёв, текста и изображений
	public void addToMassive()
	{
		// Must run after the findViewById calls and before the first image animation ends, since
		// my_anim reads these arrays.
		im[0] = im1;
		im[1] = im2;
		im[2] = im3;
		im[3] = im4;
		text[0] = text1;
		text[1] = text2;
		text[2] = text3;
		text[3] = text4;
		ll[0] = start;
		ll[1] = about;
		ll[2] = help;
		ll[3] = exit;
	}

	//аналитика
	@Override
	protected void onResume() {
		// This hit does not start a new session; only the hit in onCreate does.
		super.onResume();
		//Передача экрана, который используется в данный момент.
		mTracker.setScreenName("Начальный экран");
		//Передача хита
		mTracker.send(new HitBuilders.ScreenViewBuilder()
		                .build());
	}
}
