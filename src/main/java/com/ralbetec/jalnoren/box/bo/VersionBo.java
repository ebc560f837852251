/*
 * Checks a server for a newer app version on a background thread, and only over Wi-Fi, and when
 * one is found adds a pulsing button to the given layer. Tapping the button opens a confirm dialog
 * on the UI thread. Accepting starts a download thread and a progress-watcher thread, which share
 * localFile, fileSize and isUpdating. The watcher polls the file length once a second, shows a
 * percentage label and opens the file once it reaches 100. Declining sets the static cancelUpdate,
 * so later checkVersion calls return at once.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ralbetec.jalnoren.babyhospital.R;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.http.client.ClientProtocolException;

/**
 * 版本号更新
 * 
 */
public class VersionBo extends BoxBo {

	/**
	 * Filled from the Director in checkVersion; showUpdateTips and the watcher cast it to
	 * Activity, so checkVersion must run first and the Director context must be an Activity.
	 */
	public Context context;
	Layer layer;
	Button newTips;
	float x;
	float y;
	File localFile;
	/**
	 * Set true when the user accepts the dialog. It is cleared by a failed download or by the
	 * watcher at 100%, and it is the watcher loop's condition.
	 */
	boolean isUpdating;
	/**
	 * Holds the server's content length at first, which HttpURLConnection reports as -1 when
	 * unknown. After the copy it is replaced by the real file length.
	 */
	int fileSize;
	/**
	 * Static, so one refusal stops update checks for every instance until the process restarts.
	 */
	public static boolean cancelUpdate = false;

	public VersionBo(Layer layer, float x, float y) {
		this.layer = layer;
		this.x = x;
		this.y = y;
	}

	/**
	 * 检查版本号是否有最新
	 */
	public void checkVersion() {
		// The user declined an earlier prompt, so no request is sent.
		if (cancelUpdate)
			return;

		context = Director.getInstance().getContext();
		Director.getInstance().runThread(new Runnable() {
			@Override
			public void run() {

				if (NetUtil.isWiFiActive(context)) {
					String appVersionStr;
					// Stays 0 when the reply is empty or not numeric, so a normal positive local
					// version never triggers the tip.
					float appVersion = 0.0F;
					try {
						String appKey = context.getPackageName();
						appVersionStr = NetUtil
								.sendGetRequest(BoxConst.HOST + "getVersion.php?app_key="
										+ appKey + "&lang="
										+ DataBaseBo.getLanguage());

						// 如果获取的版本号是数字，则将数字转为浮点型
						if (StringUtils.isNotEmpty(appVersionStr)
								&& (NumberUtils.isDigits(appVersionStr) || NumberUtils.isNumber(appVersionStr))) {
							appVersion = Float.parseFloat(appVersionStr);
						}

						// 获取本地安装的版本号
						PackageInfo pi = context.getPackageManager()
								.getPackageInfo(context.getPackageName(), 0);
						// The versionName must parse as a float, or a NumberFormatException is
						// caught below. Comparison is numeric, so "1.10" reads as 1.1 and is older
						// than "1.9".
						float localAppVersion = Float
								.parseFloat(pi.versionName);

						// 将获取的版本号与本地版本号比较，本地版本号小于才更新
						if (localAppVersion < appVersion) {
							// The selector string must match showUpdateTips' signature exactly;
							// the 0.0f is passed as its argument.
							TargetSelector targetSelector = new TargetSelector(
									VersionBo.this, "showUpdateTips(float)",
									new Object[] { 0.0f });
							Sprite tips = (Sprite) Sprite.
									make(Texture2DUtil.makePNG_Temp("box/update_tips.png")).autoRelease();
							tips.setScale(0.7f, 0.7f);
							newTips = Button.make(tips, tips, tips, tips,
									targetSelector);
							newTips.setPosition(x, y);
							layer.addChild(newTips);
							// Grows by 1.2 over one second and then plays the reverse, repeated
							// forever, so the button pulses in place.
							IntervalAction scale = (IntervalAction) ScaleBy
									.make(1F, 1F, 1.2F).autoRelease();
							IntervalAction forTips = (IntervalAction) Sequence
									.make(
											scale,
											(IntervalAction) scale.reverse()
													.autoRelease()).autoRelease();
							newTips.
								runAction((Action) RepeatForever.make(forTips).autoRelease());
						}

					} catch (PackageManager.NameNotFoundException e) {
						// Every failure is only logged, and no tip is shown.
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (UnknownHostException e) {
						e.printStackTrace();
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

			}
		});

	}

	/**
	 * 是否要更新提示框
	 */
	public void showUpdateTips(float t) {

		// Removing the button first keeps it from being tapped again while the dialog is open.
		if (newTips != null)
			layer.removeChild(newTips, true);

		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String appInfo = getUpdateInfo();
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(appInfo);
				builder.setPositiveButton(R.string.update,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Toast.makeText(context,
										context.getString(R.string.isdownload),
										Toast.LENGTH_SHORT).show();
								// Must be true before the watcher runs, or its loop ends at once
								// and the label is removed.
								isUpdating = true;
								// Download and watcher each start their own thread. The watcher
								// may begin before localFile or fileSize is set, which its null
								// and size guard covers.
								layer.scheduleOnce(new TargetSelector(
										VersionBo.this, "download(float)",
										new Object[] { 0F }));
								layer.scheduleOnce(new TargetSelector(
										VersionBo.this,
										"listenDownloadProcess(float)",
										new Object[] { 0F }));
							}
						});
				builder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Stops this and every later checkVersion call for the rest of the
								// process.
								cancelUpdate = true;
							}
						});
				builder.show();

			}
		});

	}

	/**
	 * 在云端下载APK文件到手机SD卡目录下
	 * 
	 */
	public void download(float t) {

		// Network and file I/O run off the engine and UI threads.
		new Thread(new Runnable() {
			public void run() {

				String urlstr = BoxConst.HOST_APK + IoBo.PACKAGE_NAME + ".apk";
				SDCardUtil.createDir2SDCard(BoxConst.SDCARD_APK_PATH);
				localFile = new File(BoxConst.SDCARD_APK_PATH + IoBo.PACKAGE_NAME + ".apk");
				// Deletes any earlier copy so the file length starts near 0 and the shown progress
				// is not inflated.
				SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_APK_PATH, IoBo.PACKAGE_NAME + ".apk");
				try {
					URL url = new URL(urlstr);
					// This connection is opened only to read the length; copyURLToFile makes its
					// own request for the body.
					HttpURLConnection urlConnection = (HttpURLConnection) url
							.openConnection();
					urlConnection.connect();
					fileSize = urlConnection.getContentLength();
					urlConnection.disconnect();
					FileUtils.copyURLToFile(url, localFile);
					// 下载完成后文件大小即为总大小（服务器未给出长度时也能结束）
					fileSize = (int) localFile.length();
				} catch (MalformedURLException e) {
					e.printStackTrace();
					// Clearing the flag ends the watcher loop, which then removes its label.
					isUpdating = false;
				} catch (IOException e) {
					e.printStackTrace();
					isUpdating = false;
				}

			}
		}).start();

	}

	/**
	 * 监听文件下载进度
	 * 
	 */
	public void listenDownloadProcess(float t) {

		new Thread(new Runnable() {
			public void run() {
				// Placed where the tip button was.
				Label label = Label.make("updating...", 18F);
				label.setPosition(x, y);
				label.setColor(WYColor3B.make(255, 255, 0));
				layer.addChild(label);
				int count = 0;
				while (isUpdating) {
					long rate = 0;
					// Rate stays 0 while the file is missing or the size is unknown. For example,
					// 512000 of 1024000 bytes gives 50.
					if (localFile != null && fileSize > 0)
						rate = localFile.length() * 100l / fileSize;
					// Count steps 0 to 3 each second, so zero to three dots follow the percentage.
					if (count % 4 == 0) {
						label.setText("updating " + rate + "%");
					} else if (count % 4 == 1) {
						label.setText("updating " + rate + "% .");
					} else if (count % 4 == 2) {
						label.setText("updating " + rate + "% ..");
					} else if (count % 4 == 3) {
						label.setText("updating " + rate + "% ...");
					}

					// Once the download thread sets fileSize to the finished file length, rate is
					// exactly 100, and the file is opened through SDCardUtil.
					if (rate >= 100) {
						isUpdating = false;
						layer.removeChild(label, true);
						SDCardUtil.openFile(localFile, (Activity) context);
						break;
					}

					try {
						// Polls once a second. An interrupt only logs and the loop continues.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					count++;

				}
				// 下载失败时移除进度
				if (label.getParent() != null)
					layer.removeChild(label, true);

			}
		}).start();

	}

	/**
	 * 根据语言显示更新信息
	 * 
	 */
	public String getUpdateInfo() {
		String updateInfo = "";
		// Only "zh" and "ja" have their own text; any other language gets English.
		if (BoxConst.language.equals("zh"))
			updateInfo = "有新版本可更新，是否要更新？";
		else if (BoxConst.language.equals("ja"))
			updateInfo = "最新バージョンを更新しますか？";
		else
			updateInfo = "A new version can be updated, if you want to update?";
		return updateInfo;
	}

}
