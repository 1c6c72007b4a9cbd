package com.rallalia.struqtur.network;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.custominterface.ProgressListener;
import com.rallalia.struqtur.customprogressbar.IjProgressBar;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsContact;
import com.rallalia.struqtur.modelclass.ClsDeleteDocument;
import com.rallalia.struqtur.modelclass.ClsDeleteImage;
import com.rallalia.struqtur.modelclass.ClsGetDays;
import com.rallalia.struqtur.modelclass.ClsLogout;
import com.rallalia.struqtur.modelclass.ClsMail;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.ClsRefreshToken;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProject;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.days.ClsDaysResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.errorobject.ClsCommonErrorObject;
import com.rallalia.struqtur.modelclass.errorobject.CommonErrorData;
import com.rallalia.struqtur.modelclass.errorobject.CommonErrorLog;
import com.rallalia.struqtur.modelclass.errorobject.CommonExtraParams;
import com.rallalia.struqtur.modelclass.freeuser.ClsCloseReport;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeTime;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.postproject.ClsPostObjectResponseWithResult;
import com.rallalia.struqtur.modelclass.product.ClsDeleteProduct;
import com.rallalia.struqtur.modelclass.product.ClsEdiEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.product.Row;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsEditLeaveTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsEditTimeReport;
import com.rallalia.struqtur.modelclass.timereport.attesttime.ClsEditTimeReportForAttest;
import com.rallalia.struqtur.modelclass.timereport.attesttime.NotarizeDays;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedString;

public class PostObject implements Runnable, KeyInterface {

	/**
	 * type selects both the branch taken in run() and the error metadata built in
	 * initErrorObject(); failCount counts failed attempts across the retries of this instance and
	 * is reset only by callMethod() between init-data steps.
	 */
	private int type = 0, failCount = 0;
	/**
	 * Retry budget, read differently per path: the upload failure handlers give up when failCount
	 * reaches it (3 means the first attempt plus two resends), getInitData and the getData failure
	 * handler give up once it is exceeded (3 means four attempts), and the init-app callback
	 * retries only while failCount stays below it.
	 */
	private int maxTryOuts = 3;
	/**
	 * The model to send; its runtime class, not the type field, decides which request
	 * uploadObjectOnServer builds, and it is also the row whose database status is updated.
	 */
	private Object object = null;
	private View view = null;
	private String param = null;
	/**
	 * Needed whenever object is a ClsProduct: status updates, deletion and the request body all
	 * use this list instead of object, and type 8 reads its first element while building the error
	 * report.
	 */
	private ArrayList<ClsProduct> products;
	private boolean isOffLineUpload = true;
	/**
	 * Found in the constructor's view; upload progress is shown on it and a null bar simply
	 * disables progress updates.
	 */
	private IjProgressBar progressBar = null;
	private OnObjectUpload onObjectUpload = null;
	/**
	 * Created only when an activity is given; it carries the 8-second timer and every delayed
	 * failure handler, so without an activity transport failures are never acted on.
	 */
	private Handler handler = null;
	/**
	 * Rebuilt at the start of every run(); setErrorLog appends to its log, postAnError sends and
	 * clears it, and postObjectOffline hands it on.
	 */
	private ClsCommonErrorObject clsCommonErrorObject = null;
	/**
	 * Static, so one flag covers every PostObject at once, and each constructor sets it back to
	 * false. While true, no new upload starts, callbacks skip listener and dialog work, and only
	 * database status is updated.
	 */
	public static boolean isOnDestoryCall;
	/**
	 * Set by myRunnable and never cleared here. Once true, generic callbacks stop reporting
	 * success to the listener, progress updates stop, and the next failure settles the outcome
	 * instead of triggering a resend.
	 */
	private boolean isTryOuts = false;
	private Activity activity = null;
	/**
	 * Query string appended after "?" for types 2 and 4; string concatenation turns a null value
	 * into the literal text "null".
	 */
	private String queryParameter;
	/**
	 * Body fields for type 4; the getData failure handler also reads this field when it resends.
	 */
	private HashMap<String, Object> map;

	public PostObject(Activity activity, Object object, View view) {
		// Resetting the shared flag here re-enables callback work for every instance, including
		// ones created earlier.
		isOnDestoryCall = false;
		this.activity = activity;
		this.object = object;

		if (view != null) {
			this.view = view;
			// The view must contain progressBarImgUpload of type IjProgressBar, or the cast or the
			// following call fails.
			progressBar = (IjProgressBar) view
					.findViewById(R.id.progressBarImgUpload);
			progressBar.showPercentage(true);
		}

		if (activity != null) {
			// Handler() binds to the Looper of the constructing thread, so the constructor has to
			// run on a thread that has one; the timer and the delayed failure handling run on that
			// thread.
			handler = new Handler();
		}
	}

	/**
	 * @return the onObjectUpload
	 */
	public OnObjectUpload getOnObjectUpload() {
		return onObjectUpload;
	}

	/**
	 * @param onObjectUpload the onObjectUpload to set
	 */
	public void setOnObjectUpload(OnObjectUpload onObjectUpload) {
		this.onObjectUpload = onObjectUpload;
	}

	public String getParam() {
		return param;
	}

	/**
	 * For type 4 this is the server method name; initErrorObject also uses it as the error title
	 * and URL key.
	 */
	public void setParam(String param) {
		this.param = param;
	}

	public ArrayList<ClsProduct> getProducts() {
		return products;
	}

	public void setProducts(ArrayList<ClsProduct> products) {
		this.products = products;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// run() recognises 0 to 26 except 3; any other value only builds the error object and
		// sends nothing.
		this.type = type;
	}

	public boolean isOffLineUpload() {
		return isOffLineUpload;
	}

	public void setOffLineUpload(boolean isOffLineUpload) {
		this.isOffLineUpload = isOffLineUpload;
	}

	public int getMaxTryOuts() {
		return maxTryOuts;
	}

	public void setMaxTryOuts(int maxTryOuts) {
		// Set before run(): initErrorObject copies the value into the error report, and a budget
		// of 1 or less makes the upload failure handlers skip the offline handoff.
		this.maxTryOuts = maxTryOuts;
	}

	public void setQueryParameter(String param) {
		this.queryParameter = param;
	}

	public String getQueryParameter() {
		return queryParameter;
	}

	public void setMap(HashMap<String, Object> map) {
		this.map = map;
	}

	public HashMap<String, Object> getMap() {
		return map;
	}

	/**
	 * Failure path for ClsGetDays requests; it follows the same steps as
	 * handleFailer(ClsPostObjectResponse), but reads error lines and the message from a
	 * ClsDaysResponse.
	 */
	private void handleFailerGetDays(ClsDaysResponse clsDaysResponse) {

		// If internet connection is not avialable then unlock a thread for over ride
		if (!Utility.isInternetConnectionAvailable(activity)) {
			// Offline is settled at once: status 0, listener code 1, no count and no resend.
			setObjectStatus(0);
			if (handler != null) {
				handler.post(myRunnable);
			}
			showDialog(("Internetanslutning saknas,") + Utility.getMessageTitle(object, 0) + "  " + ("är sparad i offline-läge. När anslutning finns laddas") + "  " + Utility.getMessageTitle(object, 0) + " upp.");

			if (onObjectUpload != null) {
				onObjectUpload.onUploadFail(null, object, 1);
			}
			return;
		}

		// Only failures seen while online count against the budget.
		failCount++;
		if (isTryOuts) {
			String errorMessage = "";
			if ((clsDaysResponse != null && clsDaysResponse.getErrors() != null && clsDaysResponse
					.getErrors().size() > 0)) {
				for (int index = 0; index < clsDaysResponse.getErrors().size(); index++) {
					if (clsDaysResponse.getErrors().size() > 1) {
						errorMessage += (index + 1) + ". "
								+ clsDaysResponse.getErrors().get(index) + "\n";
					} else {
						errorMessage += clsDaysResponse.getErrors().get(index)
								+ "\n";
					}

				}
				if (errorMessage.length() > 2) {
					errorMessage = errorMessage.substring(0,
							errorMessage.length() - 1);
				}

				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, errorMessage, 3);
				}
			} else {
				// No server error lines: mark the report as offline and hand the object to
				// PostOffLineObject together with the current failCount.
				clsCommonErrorObject.setOfflineMode(true);
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, object, 2);
				}
				postObjectOffline();
			}
		} else {
			// With maxTryOuts 3, counts 1 and 2 resend through uploadObjectOnServer and count 3
			// ends here.
			if (failCount >= maxTryOuts) {

				if (handler != null) {
					handler.post(myRunnable);
				}
				String errorMessage = "";
				if ((clsDaysResponse != null && clsDaysResponse.getErrors() != null && clsDaysResponse
						.getErrors().size() > 0)) {
					for (int index = 0; index < clsDaysResponse.getErrors()
							.size(); index++) {
						if (clsDaysResponse.getErrors().size() > 1) {
							errorMessage += (index + 1) + ". "
									+ clsDaysResponse.getErrors().get(index)
									+ "\n";
						} else {
							errorMessage += clsDaysResponse.getErrors().get(
									index)
									+ "\n";
						}

					}
					if (errorMessage.length() > 2) {
						errorMessage = errorMessage.substring(0,
								errorMessage.length() - 1);
					}

					if (onObjectUpload != null) {
						onObjectUpload.onUploadFail(null, errorMessage, 3);
					}
				} else {
					// Budgets above 1 hand off for offline upload; mail and contact callers
					// receive the server message instead of the object.
					if (maxTryOuts > 1) {
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null) {
							if (clsDaysResponse != null
									&& (object instanceof ClsMail || object instanceof ClsContact)) {
								onObjectUpload
										.onUploadFail(null,
												clsDaysResponse.getMsg(),
												2);
							} else {
								onObjectUpload.onUploadFail(null, object, 2);
							}
						}
						postObjectOffline();
					} else {
						// A budget of 1 or less stops here with code 3 and the server message, and
						// nothing is queued offline.
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null) {
							onObjectUpload.onUploadFail(null,
									clsDaysResponse.getMsg(),
									3);
						}
					}
				}
			} else {
				uploadObjectOnServer();
			}
		}
	}

	/**
	 * Decides what follows a failed upload attempt. Offline, the row is marked 0 and the caller
	 * gets code 1 at once. Online, failCount grows and the object is either resent or, when
	 * isTryOuts is set or the budget is spent, the caller gets code 3 with the server's error
	 * text, or code 2 while the object goes to PostOffLineObject.
	 */
	private void handleFailer(ClsPostObjectResponse clsPostObjectResponse) {

		// If internet connection is not avialable then unlock a thread for over ride
		if (!Utility.isInternetConnectionAvailable(activity)) {
			// Status 0 marks the row as not uploaded; posting myRunnable sets isTryOuts, so a late
			// success for this instance updates the database without calling the listener.
			setObjectStatus(0);
			if (handler != null) {
				handler.post(myRunnable);
			}
			// The dialog names the object twice through Utility.getMessageTitle and runs on the UI
			// thread via showDialog.
			showDialog(("Internetanslutning saknas,") + Utility.getMessageTitle(object, 0) + "  " + ("är sparad i offline-läge. När anslutning finns laddas") + "  " + Utility.getMessageTitle(object, 0) + " upp.");

			if (onObjectUpload != null) {
				onObjectUpload.onUploadFail(null, object, 1);
			}
			return;
		}

		failCount++;
		// After the timer or an earlier give-up, one failure settles the outcome: no resend is
		// made on this branch.
		if (isTryOuts) {
			String errorMessage = "";
			// Server error lines are joined into one message: two lines "A" and "B" give "1. A\n2.
			// B\n", trimmed below to "1. A\n2. B"; one line "AB" gives "AB\n", trimmed to "AB".
			if ((clsPostObjectResponse != null && clsPostObjectResponse.getErrors() != null && clsPostObjectResponse
					.getErrors().size() > 0)) {
				for (int index = 0; index < clsPostObjectResponse.getErrors()
						.size(); index++) {
					if (clsPostObjectResponse.getErrors().size() > 1) {
						errorMessage += (index + 1) + ". "
								+ clsPostObjectResponse.getErrors().get(index)
								+ "\n";
					} else {
						errorMessage += clsPostObjectResponse.getErrors().get(
								index)
								+ "\n";
					}

				}
				// The trim only runs above two characters, so a single one-character error keeps
				// its newline ("X\n" has length 2).
				if (errorMessage.length() > 2) {
					errorMessage = errorMessage.substring(0,
							errorMessage.length() - 1);
				}

				// Code 3 passes the joined text as the payload instead of the object, and nothing
				// is queued offline in this case.
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, errorMessage, 3);
				}
			} else {
				// With no error lines the report is flagged as offline, the caller gets code 2
				// with the object, and PostOffLineObject takes over the upload.
				clsCommonErrorObject.setOfflineMode(true);
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, object, 2);
				}
				postObjectOffline();
			}
		} else {
			// With maxTryOuts 3 the first two failures fall through to the resend below and the
			// third lands here.
			if (failCount >= maxTryOuts) {

				if (handler != null) {
					// Posting the timer now sets isTryOuts right away, so a response arriving
					// after this point no longer reaches the listener as a success.
					handler.post(myRunnable);
				}
				String errorMessage = "";
				if ((clsPostObjectResponse != null && clsPostObjectResponse.getErrors() != null && clsPostObjectResponse
						.getErrors().size() > 0)) {
					for (int index = 0; index < clsPostObjectResponse
							.getErrors().size(); index++) {
						if (clsPostObjectResponse.getErrors().size() > 1) {
							errorMessage += (index + 1) + ". "
									+ clsPostObjectResponse.getErrors().get(
											index)
									+ "\n";
						} else {
							errorMessage += clsPostObjectResponse.getErrors()
									.get(index)
									+ "\n";
						}

					}
					if (errorMessage.length() > 2) {
						errorMessage = errorMessage.substring(0,
								errorMessage.length() - 1);
					}

					if (onObjectUpload != null) {
						onObjectUpload.onUploadFail(null, errorMessage, 3);
					}
				} else {
					// Budgets above 1 hand off to offline upload; a mail or contact caller
					// receives the server's message with code 2 rather than the object.
					if (maxTryOuts > 1) {
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null) {
							if (clsPostObjectResponse != null
									&& (object instanceof ClsMail || object instanceof ClsContact)) {
								onObjectUpload
										.onUploadFail(
												null,
												clsPostObjectResponse.getMsg(),
												2);
							} else {
								onObjectUpload.onUploadFail(null, object, 2);
							}
						}
						postObjectOffline();
					} else {
						// A budget of 1 or less ends without an offline handoff, and the listener
						// is told only when a response body exists.
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null
								&& clsPostObjectResponse != null) {
							onObjectUpload.onUploadFail(null,
									clsPostObjectResponse.getMsg(),
									3);
						}
					}
				}
			} else {
				// Resend the same object; the request is rebuilt from the object's current fields
				// each time.
				uploadObjectOnServer();
			}
		}
	}

	/**
	 * Same sequence as handleFailer(ClsPostObjectResponse) for project posts answered with
	 * ClsPostObjectResponseWithResult; transport failures of those posts go to the other overload
	 * with no response.
	 */
	private void handleFailerWithResult(ClsPostObjectResponseWithResult clsPostObjectResponse) {

		// If internet connection is not avialable then unlock a thread for over ride
		if (!Utility.isInternetConnectionAvailable(activity)) {
			setObjectStatus(0);
			if (handler != null) {
				handler.post(myRunnable);
			}
			showDialog(("Internetanslutning saknas,") + Utility.getMessageTitle(object, 0) + "  " + ("är sparad i offline-läge. När anslutning finns laddas") + "  " + Utility.getMessageTitle(object, 0) + " upp.");

			if (onObjectUpload != null) {
				onObjectUpload.onUploadFail(null, object, 1);
			}
			return;
		}

		failCount++;
		if (isTryOuts) {
			String errorMessage = "";
			if ((clsPostObjectResponse != null && clsPostObjectResponse.getErrors() != null && clsPostObjectResponse
					.getErrors().size() > 0)) {
				for (int index = 0; index < clsPostObjectResponse.getErrors()
						.size(); index++) {
					if (clsPostObjectResponse.getErrors().size() > 1) {
						errorMessage += (index + 1) + ". "
								+ clsPostObjectResponse.getErrors().get(index)
								+ "\n";
					} else {
						errorMessage += clsPostObjectResponse.getErrors().get(
								index)
								+ "\n";
					}

				}
				if (errorMessage.length() > 2) {
					// Drops the trailing newline left by the join above when the text is longer
					// than two characters.
					errorMessage = errorMessage.substring(0,errorMessage.length() - 1);
				}

				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, errorMessage, 3);
				}
			} else {
				clsCommonErrorObject.setOfflineMode(true);
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, object, 2);
				}
				// No error lines: queue the project for offline upload with the current failCount.
				postObjectOffline();
			}
		} else {
			if (failCount >= maxTryOuts) {

				if (handler != null) {
					handler.post(myRunnable);
				}
				String errorMessage = "";
				if ((clsPostObjectResponse != null && clsPostObjectResponse.getErrors() != null && clsPostObjectResponse
						.getErrors().size() > 0)) {
					for (int index = 0; index < clsPostObjectResponse
							.getErrors().size(); index++) {
						if (clsPostObjectResponse.getErrors().size() > 1) {
							errorMessage += (index + 1) + ". "
									+ clsPostObjectResponse.getErrors().get(
											index)
									+ "\n";
						} else {
							errorMessage += clsPostObjectResponse.getErrors()
									.get(index)
									+ "\n";
						}

					}
					if (errorMessage.length() > 2) {
						errorMessage = errorMessage.substring(0,
								errorMessage.length() - 1);
					}

					if (onObjectUpload != null) {
						onObjectUpload.onUploadFail(null, errorMessage, 3);
					}
				} else {
					if (maxTryOuts > 1) {
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null) {
							if (clsPostObjectResponse != null
									&& (object instanceof ClsMail || object instanceof ClsContact)) {
								onObjectUpload
										.onUploadFail(
												null,
												clsPostObjectResponse.getMsg(),
												2);
							} else {
								onObjectUpload.onUploadFail(null, object, 2);
							}
						}
						postObjectOffline();
					} else {
						// A budget of 1 or less reports the server message with code 3 and queues
						// nothing.
						clsCommonErrorObject.setOfflineMode(true);
						if (onObjectUpload != null) {
							onObjectUpload.onUploadFail(null,
									clsPostObjectResponse.getMsg(),
									3);
						}
					}
				}
			} else {
				// Resend through the same dispatcher, which posts the project again with the
				// result callback.
				uploadObjectOnServer();
			}
		}
	}

	/**
	 * Writes one status value to the database: each element of products when object is a
	 * ClsProduct (so the list must be set), otherwise object itself; a null object writes nothing.
	 */
	private void setObjectStatus(int status) {
		if (object == null) {
			return;
		}
		if (object instanceof ClsProduct) {
			for (ClsProduct product : products) {
				StruqturApp.database.setCurrentStatus(product, status);
			}
		} else {
			StruqturApp.database.setCurrentStatus(object, status);
		}
	}

	private void initAppSuccess(ClsInitApp clsInitApp, Response response) {
		try {
			// The raw response body is cached as project settings; a read failure is printed and
			// success is still reported below.
			Utility.cacheProjectSettings(Utility.readStream(response
					.getBody().in()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (onObjectUpload != null) {
			// Code 5 marks the init-app result, with the parsed object given as both result and
			// response.
			onObjectUpload.onUploadSuccess(view, clsInitApp,
					clsInitApp, 5);
		}
	}

// Server Calling Code

	public void getInitData(final int index, final String param) {

		// One step of the init chain: index picks the server method, and callMethod advances it
		// after each step, so starting at 0 fetches indexes 0 to 6 in order and ends with a code-0
		// success, while index 7 is a single fetch that ends the same way; indexes outside 0 to 7
		// throw ArrayIndexOutOfBoundsException.
		final String method[] = { "getInternalForumPosts", "getContacts", "getProductsTopList", "GetEDIProducts",
				"getCompanyUserCostTypes", "getDays", "GetProjectTypes", "getAttendanceProjects" };
		// Type 2's error report has no URL, so each step points it at its own method before the
		// request.
		clsCommonErrorObject.setUrl(Utility.getQueryURL(method[index]));
		clsCommonErrorObject.setErrorTitle(method[index]);

		RetrofitInterface.getRestApiMethods().getData(method[index] + "?"
				+ param, new Callback<ClsCommonResponse>() {

			@Override
			public void success(ClsCommonResponse clsCommonResponse,
					Response resultResponse) {

				// Authentication is checked first: a response marked unauthenticated logs the user
				// out and stops the chain.
				if (clsCommonResponse != null && !clsCommonResponse.isAut()) {
					Utility.logoutWithMsg(activity);
					return;
				}

				if (clsCommonResponse != null
						&& clsCommonResponse.isSuccess()) {
					String response = null;
					try {
						// The body is read again as raw text for caching; if reading throws,
						// response stays null, caching is skipped and the chain still advances.
						response = Utility.readStream(resultResponse
								.getBody().in());
						callMethod(response, index, param);
					} catch (IOException e) {
						e.printStackTrace();
						callMethod(response, index, param);
					}
				} else {
					// A null or unsuccessful answer retries the same index while failCount is at
					// most maxTryOuts, so with 3 a step is tried up to four times; after that the
					// chain moves on with an empty string and the collected log is posted.
					failCount++;
					if (failCount <= maxTryOuts) {
						setErrorLog(clsCommonResponse);
						getInitData(index, param);
					} else {
						callMethod("", index, param);
						postAnError();
					}
				}
			}

			@Override
			public void failure(final RetrofitError retrofitError) {

				if (handler != null) {
					// Transport failures are handled one second later on the handler's thread with
					// the same counting; with no handler the chain stops here.
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							failCount++;
							if (failCount <= maxTryOuts) {
								setErrorLog(RetrofitInterface
										.handleRetrofitError(retrofitError));
								getInitData(index, param);
							} else {
								callMethod("", index, param);
								postAnError();
							}
						}
					}, 1000);
				}
			}
		});
	}

	private void callMethod(String response, int index, String param) {

		// Each step starts with a fresh retry budget.
		failCount = 0;
		switch (index) {
			case 0:
				// A null response comes from a failed body read and skips caching; the give-up
				// path passes an empty string, which is non-null and is handed to the cache
				// method.
				if (response != null) {
					Utility.cacheInternalForumPost(response);
				}
				getInitData(1, param);
				break;
			case 1:
				if (response != null) {
					Utility.cacheContact(response);
				}
				getInitData(2, param);
				break;
			case 2:
				if (response != null) {
					Utility.cacheProductTopList(response);
				}
				getInitData(3, param);
				break;
			case 3:
				if (response != null) {
					Utility.cacheEDIProducts(response);
				}
				getInitData(4, param);
				break;
			case 4:
				if (response != null) {
					Utility.cacheCompanyCostType(response);
				}
				getInitData(5, param);
				break;
			case 5:
				if (response != null) {
					Utility.cacheGetDays(response);
				}
				getInitData(6, param);
				break;
			case 6:
				if (response != null) {
					Utility.cacheProjectType(response);
				}
				// Step 6 is the last one reached from the chain; it reports success with no
				// payload.
				if (onObjectUpload != null) {
					onObjectUpload.onUploadSuccess(null, null, null, 0);
				}
				break;
			case 7:
				// Step 7 is not reached from the chain; it is only used when getInitData is called
				// with index 7.
				if (response != null) {
					Utility.cacheProjectListAttendance(response);
				}
				if (onObjectUpload != null) {
					onObjectUpload.onUploadSuccess(null, null, null, 0);
				}
				break;

			default:
				break;
		}
	}

	public void getData(final String method, final String param,
						Map<String, Object> map) {
		Utility.log("Method :: " + method);
		Utility.log("Param :: " + param);

		// One callback serves all three request forms chosen at the end of this method.
		Callback<ClsCommonResponse> commonCallBack = new Callback<ClsCommonResponse>() {

			@Override
			public void success(ClsCommonResponse clsCommonResponse,
					Response resultResponse) {
				// An unauthenticated answer logs out and skips both caching and the listener.
				if (clsCommonResponse != null
						&& !clsCommonResponse.isAut()) {
					Utility.logoutWithMsg(activity);
					return;
				}
				if (clsCommonResponse != null
						&& clsCommonResponse.isSuccess()) {
					try {
						String response = Utility.readStream(resultResponse.getBody().in());
						// The raw body is cached under a store chosen by method name; names not
						// listed here pass through uncached, and the listener then gets the body
						// text as result and the parsed response, with code 0.
						if (method.equals("getInternalForumPosts")) {
							Utility.cacheInternalForumPost(response);
						} else if (method.equals("getProjects")) {
							Utility.cacheProjectList(response);
						} else if (method.equals("getProject")) {
							Utility.cacheProjectFromSkapa(response);
						} else if (method.equals("getAttendanceProjects")) {
							Utility.cacheProjectListAttendance(response);
						} else if (method.equals("getProductsList")) {
							// product lists are not cached
						} else if (method.equals("GetCostTypes")) {
							Utility.cacheCostType(response);
						} else if (method.equals("GetEDIProducts")) {
							Utility.cacheEDIProducts(response);
						} else if (method.equals("getCompanyUserCostTypes")) {
							Utility.cacheCompanyCostType(response);
						} else if (method.equals("getContacts")) {
							Utility.cacheContact(response);
						} else if (method.equals("GetProjectTypes")) {
							Utility.cacheProjectType(response);
						} else if (method.equals("GetTimeTransactions")) {
							Utility.cacheTimeTransactions(response);
						}
						setResponseCallBackSuccess(null,response,clsCommonResponse,0);

					} catch (IOException e) {
						// When the body cannot be read, the error is printed and the listener is
						// not called.
						e.printStackTrace();
					}
				} else {
					// A null or unsuccessful answer goes to the counting retry below, carrying the
					// parsed response.
					handleFailer(method, param, clsCommonResponse, null);
				}
			}

			@Override
			public void failure(final RetrofitError retrofitError) {
				if (handler != null) {
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// Offline is reported at once with code 0 and the error text, without
							// counting, logging or a resend.
							if (!Utility.isInternetConnectionAvailable(activity)) {
								if (onObjectUpload != null) {
									onObjectUpload.onUploadFail(null,
											RetrofitInterface.handleRetrofitError(retrofitError),
											0);
								}
								return;
							}
							handleFailer(method, param, null,
									RetrofitInterface
											.handleRetrofitError(retrofitError));
						}
					}, 1000);
				}
			}
		};

		// Three request shapes: no map sends method?query; a map with a query sends both; a map
		// with a null query sends the method name alone.
		if (map == null) {
			RetrofitInterface.getRestApiMethods().getData(method + "?" + param, commonCallBack);
		} else {
			if (param != null) {
				RetrofitInterface.getRestApiMethods().getData(method + "?" + param, map, commonCallBack);
			} else {
				RetrofitInterface.getRestApiMethods().getData(method, map, commonCallBack);
			}
		}
	}

	private void setResponseCallBackSuccess(View view, Object result,Object response,int CallBackType) {
		if (onObjectUpload != null) {
			onObjectUpload.onUploadSuccess(view,result,
					response,CallBackType);
		}
	}

	private void handleFailer(final String method, final String param,
							  Object response, final String error) {
		// Each failure is counted and logged, using the parsed response when there is one and the
		// transport error text otherwise.
		failCount++;
		if (response != null) {
			setErrorLog(response);
		} else {
			setErrorLog(error);
		}

		// With maxTryOuts 3, failures 1 to 3 resend and the fourth reports code 0 and posts the
		// error log.
		if (failCount > maxTryOuts) {

			if (response != null) {
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, response, 0);
				}
			} else {
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null, error, 0);
				}
			}

			postAnError();
		} else {
			// A response that carries a non-empty array list is treated as final: it goes straight
			// to the listener with code 0, with no resend and no error post.
			if (response != null && response instanceof ClsCommonResponse) {
				ClsCommonResponse responseObj = (ClsCommonResponse) response;
				if (responseObj.getArrayList() != null
						&& responseObj.getArrayList().size() >= 1) {
					onObjectUpload.onUploadFail(null, response, 0);
					return;
				}
			}
			// The resend reads this.map, not the map handed to getData; run() passes this same
			// field for type 4, so the two match there.
			getData(method, param, map);
		}
	}

	private void postObjectOffline() {
		// The offline worker receives the current failCount, the product list and this error
		// report so its own retries continue from here.
		PostOffLineObject offLineObject = new PostOffLineObject(activity, object);
		offLineObject.setFailCount(failCount);
		offLineObject.setClsProducts(products);
		// Listener and database are given through static setters, so they apply to
		// PostOffLineObject as a whole rather than to this one worker.
		PostOffLineObject.setOnObjectUpload(onObjectUpload);
		offLineObject.setClsCommonErrorObject(clsCommonErrorObject);
		PostOffLineObject.setDataBase(StruqturApp.APPLICATION_CONTEXT);

		// The handoff runs on a new thread, and this method returns at once.
		Thread offline = new Thread(offLineObject);
		offline.start();

	}

	private void uploadObjectOnServer() {

		// No new request is started once the shared destroy flag is set, which also stops pending
		// resends.
		if (isOnDestoryCall) {
			return;
		}

		// A null object means nothing to send and no callback.
		if (object == null) {
			return;
		}

		// The first matching class wins; an object of a class not listed here sends nothing and no
		// callback is ever made.
		if (object instanceof ClsDatabseImage) {
			uploadImage((ClsDatabseImage) object, genericCallBack);
		} else if (object instanceof ClsDatabseDocument) {
			uploadDocument((ClsDatabseDocument) object, genericCallBack);
		} else if (object instanceof ClsComment) {
			postComments(genericCallBack);
		} else if (object instanceof ClsProjectComment) {
			postProjectComments(genericCallBack);
		} else if (object instanceof ClsProject) {
			// Projects use the callback whose response type carries a result, so their failures go
			// through handleFailerWithResult.
			postProject(genericCallBackWithResult);
		} else if (object instanceof ClsProduct) {
			postProductOnServer(genericCallBack);
		} else if (object instanceof ClsEditProduct) {
			postEditProduct(genericCallBack);
		} else if (object instanceof ClsDbTimeReport) {
			postTimeReport(genericCallBack);
		} else if (object instanceof ClsEditTimeReport) {
			editTimeReport(genericCallBack);
		} else if (object instanceof ClsEditTimeReportForAttest) {
			editTimeReportForAttest(genericCallBack);
		} else if (object instanceof NotarizeDays) {
			notarizeTimeReport(genericCallBack);
		} else if (object instanceof ClsEditLeaveTimeReport) {
			editLeaveTimeReport(genericCallBack);
		} else if (object instanceof ClsFreeUser) {
			postAddPerson(genericCallBack);
		} else if (object instanceof ClsFreeTime) {
			postAttendanceReport(genericCallBack);
		} else if (object instanceof ClsCloseReport) {
			postCloseAttendanceReport(genericCallBack);
		} else if (object instanceof ClsDeleteImage) {
			postDeleteImage(genericCallBack);
		} else if (object instanceof ClsDeleteDocument) {
			postDeleteDocument(genericCallBack);
		} else if (object instanceof ClsEdiEditProduct) {
			editEdiReport(genericCallBack);
		} else if (object instanceof ClsContact) {
			postCreateContact(genericCallBack);
		} else if (object instanceof ClsMail) {
			postSendMail(genericCallBack);
		} else if (object instanceof ClsDeleteProduct) {
			postDeleteProduct(genericCallBack);
		} else if (object instanceof ClsRefreshToken) {
			postRefreshToken(genericCallBack);
		} else if (object instanceof ClsLogout) {
			postLogoutDeleteToken(genericCallBack);
		} else if (object instanceof ClsGetDays) {
			// Day lookups use getDaysCallback and handleFailerGetDays instead of the generic
			// callback.
			postGetDays();
		}
	}

	private void initApp() {

		// The framework label is "android" followed by the SDK level, e.g. "android29" on SDK
		// level 29.
		String fwnet = "android" + Build.VERSION.SDK_INT;
		String versionCode = String.valueOf(10401);
		// The outcome goes to callbackInitApp, which retries or reports as shown there.
		RetrofitInterface.getRestApiMethods().initApp(versionCode,Utility.getApiKey(),fwnet,callbackInitApp);
	}

	private void uploadImage(ClsDatabseImage clsDatabseImage,
							 Callback<ClsPostObjectResponse> commonCallBack) {

		TypedString comment = new TypedString(clsDatabseImage.getComment());
		TypedString created = new TypedString(clsDatabseImage.getCreated());
		TypedString projectId = new TypedString(clsDatabseImage.getProjectId());
		String apiKey = Utility.getApiKey();
		File imageFile = new File(clsDatabseImage.getImagePath());
		// The size is read before the existence check; File.length() gives 0 for a missing file,
		// but the check below returns before that value is used.
		final long totalSize = imageFile.length();

		// A missing file is marked status 1 and reported with code 1 and the view, with no request
		// and no retry.
		if (!imageFile.exists()) {
			StruqturApp.database.setCurrentStatus(clsDatabseImage, 1);
			if (onObjectUpload != null) {
				onObjectUpload.onUploadFail(view, object, 1);
			}
			return;
		}

		CopyTypedFile typedImages = new CopyTypedFile("\"image/*\"",
				imageFile, new ProgressListener() {

			@Override
			public void transferred(final long num) {

				// Progress stops updating once the timer has set isTryOuts or the destroy flag is
				// set.
				if (isOnDestoryCall || isTryOuts) {
					return;
				}

				if (progressBar == null) {
					return;
				}

				// Float division keeps the fraction: 512000 of 2048000 bytes gives 0.25 * 100 =
				// 25.
				final int percentage = (int) ((float)num / totalSize * 100);
				// The bar is updated through runOnUiThread, which needs a non-null activity, so
				// this works whichever thread reports progress.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.showProgress(percentage);
					}
				});
			}
		});

		// The file goes through the non-logging client; project, comment and created travel as
		// separate text parts.
		RetrofitInterface.getRestApiMethodsWithoutLog().postImage(apiKey,
				typedImages, projectId, comment, created, commonCallBack);

	}

	private void uploadDocument(ClsDatabseDocument database,
							 Callback<ClsPostObjectResponse> commonCallBack) {

		TypedString comment = new TypedString(database.getComment());
		TypedString created = new TypedString(database.getCreated());
		TypedString projectId = new TypedString(database.getProjectId());
		String apiKey = Utility.getApiKey();
		File imageFile = new File(database.getFilePath());
		final long totalSize = imageFile.length();

		if (!imageFile.exists()) {
			StruqturApp.database.setCurrentStatus(database, 1);
			if (onObjectUpload != null) {
				onObjectUpload.onUploadFail(view, object, 1);
			}
			return;
		}

		// Documents use the same steps as images with a wildcard content type, and a missing file
		// is likewise marked status 1 and reported with code 1.
		CopyTypedFile typedImages = new CopyTypedFile("\"*/*\"",
				imageFile, new ProgressListener() {

			@Override
			public void transferred(final long num) {

				if (isOnDestoryCall || isTryOuts) {
					return;
				}

				if (progressBar == null) {
					return;
				}

				final int percentage = (int) ((float) num / totalSize * 100);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.showProgress(percentage);
					}
				});
			}
		});

		// The answer arrives in genericCallBack like an image upload.
		RetrofitInterface.getRestApiMethodsWithoutLog().postDocument(apiKey,
				typedImages, projectId, comment, created, commonCallBack);

	}

	private void postComments(Callback<ClsPostObjectResponse> commonCallBack) {
		Map<String, Object> map = new HashMap<String, Object>();

		// The comment's heading is sent under the key "head".
		map.put("comment", ((ClsComment) object).getComment());
		map.put("created", ((ClsComment) object).getCreated());
		map.put("head", ((ClsComment) object).getHeading());

		RetrofitInterface.getRestApiMethods().postNotice(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postProjectComments(
			Callback<ClsPostObjectResponse> commonCallBack) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("comment", ((ClsProjectComment) object).getComment());
		// The project id ties the comment to its project on the server.
		map.put("projectId", ((ClsProjectComment) object).getProjectId());
		map.put("created", ((ClsProjectComment) object).getCreated());

		RetrofitInterface.getRestApiMethods().postCommentToProjectURL(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postProject(Callback<ClsPostObjectResponseWithResult> commonCallBack) {
		Map<String, Object> map = new HashMap<String, Object>();
		// All project fields are serialised into one JSON string sent under the single key
		// "project".
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mark", ((ClsProject) object).getProjectName());
			jsonObject.put("startDate", ((ClsProject) object).getStartDate());
			jsonObject.put("endDate", ((ClsProject) object).getEndDate());
			jsonObject.put("madeBy", ((ClsProject) object).getMadeBy());
			jsonObject.put("constructionSiteNumber",
					((ClsProject) object).getConstructionSiteNumber());
			jsonObject.put("client", ((ClsProject) object).getCliendId());
			jsonObject.put("establishment",
					((ClsProject) object).getEstablishMentId());
			jsonObject.put("typeId", ((ClsProject) object).getTypeId());
			jsonObject.put("status", ((ClsProject) object).getProjectStatus());
			jsonObject.put("offertSum", ((ClsProject) object).getOfferedMatireal());
			jsonObject.put("offertSumWork", ((ClsProject) object).getOfferedWork());
			jsonObject.put("orderNumber", ((ClsProject) object).getCustOrderNumber());

			map.put("project", jsonObject.toString());
			RetrofitInterface.getRestApiMethods().postProject(
					Utility.getApiKey(), map, commonCallBack);
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	private void postProductOnServer(
			Callback<ClsPostObjectResponse> commonCallBack) {
		Map<String, Object> map = new HashMap<String, Object>();
		// products must be non-empty: the project id comes from the first element and all products
		// go in one request.
		map.put("projectId", products.get(0).getProjectId());
		map.put("products", Utility.getProductsObject(products));
		RetrofitInterface.getRestApiMethods().postProductToProject(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postEditProduct(
			Callback<ClsPostObjectResponse> commonCallBack) {
		Map<String, Object> map = new HashMap<String, Object>();
		ClsEditProduct clsEditProduct = (ClsEditProduct) object;
		// The edit payload is built by Utility.getEditProducts and sent under the key "Products".
		map.put("Products", Utility.getEditProducts(clsEditProduct));
		RetrofitInterface.getRestApiMethods().setProjectProduct(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postTimeReport(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsDbTimeReport clsDbTimeReport = (ClsDbTimeReport) object;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("apiKey", Utility.getApiKey());
		map.put("userCostTypeId", clsDbTimeReport.getUserCostTypeId());
		map.put("project", clsDbTimeReport.getProjectId());
		map.put("extra", clsDbTimeReport.getExtra());
		// Only the exact string "true" selects the start/stop form; null or any other value sends
		// date and hours.
		if (clsDbTimeReport.getIsTimeStamp() != null && clsDbTimeReport.getIsTimeStamp().equals("true")) {
			map.put("startTime", clsDbTimeReport.getStartDate());
			map.put("stopTime", clsDbTimeReport.getEndDate());
		} else {
			map.put("date", clsDbTimeReport.getDate());
			map.put("hours", clsDbTimeReport.getHours());
		}
		// hoursToInvoice is added only for user type "3" and a non-blank value; any exception
		// here, such as missing settings or a null value, just leaves it out.
		try {
			if (Utility.getProjectSettingObject().getResult().getUser()
					.getType().equals("3")) {
				String hoursCalc = clsDbTimeReport.getHoursToInvoice();
				if (!TextUtils.isEmpty(hoursCalc.trim()))
					map.put("hoursToInvoice", hoursCalc);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		map.put("mile", clsDbTimeReport.getMile());
		map.put("privMile", clsDbTimeReport.getPrivMile());
		map.put("doneWork", clsDbTimeReport.getDoneWork());
		map.put("subsistenceHalfDay", clsDbTimeReport.getSubsistenceHalfDay());
		map.put("subsistenceDay", clsDbTimeReport.getSubsistenceDay());
		map.put("subsistenceNight", clsDbTimeReport.getSubsistenceNight());
		if (clsDbTimeReport.getTodoId() != null) {
			map.put("todoId", clsDbTimeReport.getTodoId());
		}
		map.put("created", clsDbTimeReport.getCreated());
		map.put("overtime", clsDbTimeReport.getOverTime());
		map.put("userId", clsDbTimeReport.getUserIdGraphQL());

		// The API key travels both inside the map and as a separate argument.
		RetrofitInterface.getRestApiMethods().postTimeReport(Utility.getApiKey(),
				map, commonCallBack);
	}

	private void editTimeReport(Callback<ClsPostObjectResponse> commonCallBack) {
		ClsEditTimeReport clsEditTimeReport = (ClsEditTimeReport) object;

		JsonObject jsonObject = new JsonObject();

		// Any exception in this block ends in the empty catch at its end: no request is sent and
		// the listener is not called.
		try {
			jsonObject.addProperty("id", Long.valueOf(clsEditTimeReport.getId()));
			jsonObject.addProperty("apiKey", Utility.getApiKey());
			jsonObject.addProperty("projectId",	clsEditTimeReport.getProjectId());
			jsonObject.addProperty("extra", clsEditTimeReport.getExtra());
			// Timer entries send start and stop times, others a date; hours are sent in both
			// cases.
			if (clsEditTimeReport.isTimmer()) {
				jsonObject.addProperty("startTime", clsEditTimeReport.getStartDate());
				jsonObject.addProperty("stopTime", clsEditTimeReport.getEndDate());
			} else {
				jsonObject.addProperty("date", clsEditTimeReport.getDate());
			}
			jsonObject.addProperty("hours", clsEditTimeReport.getHours());
			jsonObject.addProperty("mile", clsEditTimeReport.getMile());
			jsonObject.addProperty("privMile", clsEditTimeReport.getPrivMile());
			jsonObject.addProperty("doneWork", clsEditTimeReport.getDoneWork());
			jsonObject.addProperty("subsistenceHalfDay", clsEditTimeReport.getSubsistenceHalfDay());
			jsonObject.addProperty("subsistenceDay", clsEditTimeReport.getSubsistenceDay());
			jsonObject.addProperty("subsistenceNight", clsEditTimeReport.getSubsistenceNight());
			jsonObject.addProperty("todoId", clsEditTimeReport.getTodoId());
			jsonObject.addProperty("doneWork", clsEditTimeReport.getDoneWork());
			jsonObject.addProperty("overtime", clsEditTimeReport.getOverTime());
			jsonObject.addProperty("newCostTypeId", clsEditTimeReport.getUserCostTypeId());

			// Same hoursToInvoice rule as new reports: only for user type "3" and a non-blank
			// value, and errors just drop the field.
			try {
				if (Utility.getProjectSettingObject().getResult().getUser()
						.getType().equals("3")) {
					String hoursCalc = clsEditTimeReport.getHoursToInvoice();
					if (!TextUtils.isEmpty(hoursCalc.trim()))
						jsonObject.addProperty("hoursToInvoice", hoursCalc);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			JsonObject jsonObject2 = new JsonObject();

			// The report is wrapped under its own id as the key, so an id of 42 gives {"42":
			// {...}}.
			jsonObject2.add("" + clsEditTimeReport.getId(), jsonObject);

			RetrofitInterface.getRestApiMethods().setReport(
					Utility.getApiKey(), jsonObject2, commonCallBack);

		} catch (Exception exception) {
		}
	}

	private void editTimeReportForAttest(Callback<ClsPostObjectResponse> commonCallBack) {
		ClsEditTimeReportForAttest clsEditTimeReport = (ClsEditTimeReportForAttest) object;

		JsonObject jsonObject = new JsonObject();

		try {
			jsonObject.addProperty("id", Long.valueOf(clsEditTimeReport.getId()));
			jsonObject.addProperty("apiKey", Utility.getApiKey());
			jsonObject.addProperty("projectId",	clsEditTimeReport.getProjectId());
			jsonObject.addProperty("doneWork", clsEditTimeReport.getDoneWork());
			jsonObject.addProperty("hours", clsEditTimeReport.getHours());
			// Here hoursToInvoice is checked without any user-type condition; a null value throws
			// into the outer catch, so nothing is sent.
			String hoursCalc = clsEditTimeReport.getHoursToInvoice();
			if (!TextUtils.isEmpty(hoursCalc.trim()))
				jsonObject.addProperty("hoursToInvoice", hoursCalc);
			jsonObject.addProperty("mile", clsEditTimeReport.getMile());
			jsonObject.addProperty("mileToInvoice", clsEditTimeReport.getMileToInvoice());
			jsonObject.addProperty("extra", clsEditTimeReport.getExtra());

			// Attest edits always carry start and stop times.
			jsonObject.addProperty("startTime", clsEditTimeReport.getStartDate());
			jsonObject.addProperty("stopTime", clsEditTimeReport.getEndDate());

			jsonObject.addProperty("subsistenceHalfDay", clsEditTimeReport.getSubsistenceHalfDay());
			jsonObject.addProperty("subsistenceDay", clsEditTimeReport.getSubsistenceDay());
			jsonObject.addProperty("subsistenceNight", clsEditTimeReport.getSubsistenceNight());
			jsonObject.addProperty("todoId", clsEditTimeReport.getTodoId());

			JsonObject jsonObject2 = new JsonObject();
			// Wrapped under the report id as the key, in the same shape as editTimeReport.
			jsonObject2.add("" + clsEditTimeReport.getId(), jsonObject);

			RetrofitInterface.getRestApiMethods().setReport(
					Utility.getApiKey(), jsonObject2, commonCallBack);

		} catch (Exception exception) {
		}
	}

	public void notarizeTimeReport(final Callback<ClsPostObjectResponse> commonCallBack) {

		NotarizeDays notarizeDays = (NotarizeDays) object;

		// This local JsonObject hides the object field inside this method; the field is read once
		// above as notarizeDays.
		JsonObject object = new JsonObject();
		try {
			// Each day id maps to the same tag, e.g. ids "5" and "6" with tag T give
			// {"5":T,"6":T}; a repeated id keeps one key because JsonObject replaces it.
			for (Day day : notarizeDays.getDays()) {
				object.addProperty(day.getId(), notarizeDays.getTag());
			}
			RetrofitInterface.getRestApiMethods().makeNotarize(Utility.getApiKey(), object, commonCallBack);
		} catch (Exception e) { e.printStackTrace(); }
	}

	private void editLeaveTimeReport(
			Callback<ClsPostObjectResponse> commonCallBack) {
		ClsEditLeaveTimeReport clsEditLeaveTimeReport = (ClsEditLeaveTimeReport) object;

		JsonObject jsonObject = new JsonObject();
		try {
			// Any exception while building, such as from converting the id, is printed and nothing
			// is sent.
			jsonObject.addProperty("id", Long.valueOf(clsEditLeaveTimeReport.getId()));
			jsonObject.addProperty("apiKey",	Utility.getApiKey());
			jsonObject.addProperty("projectId",clsEditLeaveTimeReport.getProjectId());
			jsonObject.addProperty("date",	clsEditLeaveTimeReport.getDate());
			jsonObject.addProperty("hours",	clsEditLeaveTimeReport.getHours());
			jsonObject.addProperty("mile", clsEditLeaveTimeReport.getMile());
			jsonObject.addProperty("privMile",	clsEditLeaveTimeReport.getPrivMile());
			jsonObject.addProperty("doneWork",	clsEditLeaveTimeReport.getDoneWork());

			JsonObject jsonObject2 = new JsonObject();
			// Leave edits are wrapped under the fixed key "Days" rather than under the report id.
			jsonObject2.add("Days", jsonObject);

			RetrofitInterface.getRestApiMethods().setLeaveReport(
									Utility.getApiKey(), jsonObject2,
									commonCallBack);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void editEdiReport(
			final Callback<ClsPostObjectResponse> commonCallBack) {

		ClsEdiEditProduct clsEdiEditProduct = (ClsEdiEditProduct) object;

		JsonObject jsonObject = new JsonObject();
		try {
			jsonObject.addProperty("projectId", clsEdiEditProduct.getProjectId());
			jsonObject.addProperty("headId", clsEdiEditProduct.getHeadId());
			JsonArray jsonArray = new JsonArray();
			// Each row becomes {id, antal} in the "rows" array, in the order getRows() returns
			// them.
			for (Row clsRows : clsEdiEditProduct.getRows()) {
				JsonObject jsonObject2 = new JsonObject();
				jsonObject2.addProperty("id", clsRows.getId());
				jsonObject2.addProperty("antal", clsRows.getAntal());
				jsonArray.add(jsonObject2);
			}
			jsonObject.add("rows", jsonArray);
			RetrofitInterface.getRestApiMethods().setEdiProduct(Utility.getApiKey(), jsonObject, commonCallBack);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	private void postAddPerson(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsFreeUser clsFreeUser = (ClsFreeUser) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// The subcontractor name is sent under subCompanyOrgNr.
		map.put("subCompanyOrgNr", clsFreeUser.getSubcontractorName());
		map.put("firstName", clsFreeUser.getFirstName());
		map.put("lastName", clsFreeUser.getLastName());
		map.put("personalNumber", clsFreeUser.getPersonalNumber());

		RetrofitInterface.getRestApiMethods().postAttendanceFreeUser(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postAttendanceReport(
			Callback<ClsPostObjectResponse> commonCallBack) {

		ClsFreeTime clsFreeTime = (ClsFreeTime) object;
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("apiKey", Utility.getApiKey());
		map.put("startTime", clsFreeTime.getStartTime());
		map.put("project", clsFreeTime.getProjectId());
		map.put("freeUserId", clsFreeTime.getFreeUserId());
		// Coordinates are sent only when the report is flagged as having a location.
		if (clsFreeTime.isLocation()) {
			map.put("latitude", clsFreeTime.getLatitude());
			map.put("longitude", clsFreeTime.getLongitude());
		}

		// Opening and closing attendance share this endpoint; an opening sends startTime and
		// freeUserId.
		RetrofitInterface.getRestApiMethods().postAttendanceReport(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postCreateContact(
			Callback<ClsPostObjectResponse> commonCallBack) {

		ClsContact clsContact = (ClsContact) object;

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("firstName", clsContact.getFirstName());
		map.put("lastName", clsContact.getLastName());
		map.put("email", clsContact.getEmail());
		// The contact's mobile number is sent under mobilePhone.
		map.put("type", clsContact.getType());
		map.put("mobilePhone", clsContact.getMobileNo());
		map.put("personalNumber", clsContact.getPersonalNumber());
		map.put("phone", clsContact.getPhone());

		RetrofitInterface.getRestApiMethods().createUser(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postSendMail(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsMail clsMail = (ClsMail) object;

		HashMap<String, Object> map = new HashMap<String, Object>();
		// Failures of mail and contact sends give the caller the server message rather than the
		// object once the budget is spent.
		map.put("emails", clsMail.getEmails());
		map.put("body", clsMail.getBody());
		map.put("projectId", clsMail.getProjectId());

		RetrofitInterface.getRestApiMethods().sendAttendanceToMail(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postCloseAttendanceReport(
			Callback<ClsPostObjectResponse> commonCallBack) {

		ClsCloseReport clsCloseReport = (ClsCloseReport) object;
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("apiKey", Utility.getApiKey());
		// A closing sends stopTime and attendanceId, with doneWork fixed to "-".
		map.put("stopTime", clsCloseReport.getStopTime());
		map.put("attendanceId", clsCloseReport.getAttendanceId());
		map.put("doneWork", "-");

		if (clsCloseReport.isLocation()) {
			map.put("latitude", clsCloseReport.getLatitude());
			map.put("longitude", clsCloseReport.getLongitude());
		}

		RetrofitInterface.getRestApiMethods().postAttendanceReport(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postDeleteImage(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsDeleteImage clsDeleteImage = (ClsDeleteImage) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// The server picks the image to remove by name within the project.
		map.put("picture", clsDeleteImage.getImageName());
		map.put("projectId", clsDeleteImage.getProjectId());

		RetrofitInterface.getRestApiMethods().deleteImage(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postDeleteProduct(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsDeleteProduct clsDeleteProduct = (ClsDeleteProduct) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// The product is identified by its id within the project.
		map.put("id", clsDeleteProduct.getId());
		map.put("projectId", clsDeleteProduct.getProjectId());

		RetrofitInterface.getRestApiMethods().deleteProduct(
				Utility.getApiKey(), map, commonCallBack);
	}

	private void postLogoutDeleteToken(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsLogout clsLogout = (ClsLogout) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// The token to remove is sent with the API key.
		map.put("token", clsLogout.getToken());

		RetrofitInterface.getRestApiMethods().logout(Utility.getApiKey(), map, commonCallBack);
	}

	private void postGetDays() {

		ClsGetDays clsGetDays = (ClsGetDays) object;

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("from", clsGetDays.getFrom());
		map.put("to", clsGetDays.getTo());
		map.put("userIds", clsGetDays.getUserids());
		map.put("projectIds", clsGetDays.getProjectids());

		// The answer comes back as a ClsDaysResponse through getDaysCallback, not the generic
		// callback.
		RetrofitInterface.getRestApiMethods().getDaysFromServer(Utility.getApiKey(), map, getDaysCallback);
	}

	private void postRefreshToken(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsRefreshToken clsRefreshToken = (ClsRefreshToken) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// Both the new and the old token are sent so the server can swap them.
		map.put("newToken", clsRefreshToken.getNewToken());
		map.put("oldToken", clsRefreshToken.getOldToken());

		RetrofitInterface.getRestApiMethods().refreshToken(Utility.getApiKey(), map, commonCallBack);
	}

	private void postDeleteDocument(Callback<ClsPostObjectResponse> commonCallBack) {

		ClsDeleteDocument clsDeleteDocument = (ClsDeleteDocument) object;

		Map<String, Object> map = new HashMap<String, Object>();
		// The server picks the document to remove by file name within the project.
		map.put("file", clsDeleteDocument.getFileName());
		map.put("projectId", clsDeleteDocument.getProjectId());

		RetrofitInterface.getRestApiMethods().deleteDocument(
				Utility.getApiKey(), map, commonCallBack);
	}

	/**
	 * Shared by every upload answered with ClsPostObjectResponse; it decides between listener
	 * success, database cleanup, logout and the retry logic.
	 */
	Callback<ClsPostObjectResponse> genericCallBack = new Callback<ClsPostObjectResponse>() {
		@Override
		public void success(ClsPostObjectResponse clsPostObjectResponse, Response resultResponse) {
			// After the destroy flag is set only database work happens: an unauthenticated answer
			// clears the login state without a dialog, a success deletes the row, and anything
			// else marks it 0.
			if (isOnDestoryCall) {
				if (clsPostObjectResponse != null
						&& !clsPostObjectResponse.getIsAut()) {
					setObjectStatus(0);
					Utility.setLogin(false);
					return;
				}

				if (clsPostObjectResponse != null
						&& clsPostObjectResponse.getSuccess()) {
					handleObjectUpload(true);
				} else {
					setObjectStatus(0);
				}
				return;
			}

			// An unauthenticated answer marks the row 0 and logs out with a message, skipping the
			// listener.
			if (clsPostObjectResponse != null
					&& !clsPostObjectResponse.getIsAut()) {
				setObjectStatus(0);
				Utility.logoutWithMsg(activity);
				return;
			}

			if (handler != null) {
				// Cancelling the pending timer means an answer that arrives in time keeps
				// isTryOuts false.
				handler.removeCallbacks(myRunnable);
			}

			try {
				if (clsPostObjectResponse != null
						&& clsPostObjectResponse.getSuccess()) {
					// The listener hears success (code 3) only while isTryOuts is false;
					// afterwards the row is still deleted, just silently.
					if (!isTryOuts && onObjectUpload != null) {
						onObjectUpload.onUploadSuccess(view, object,
								clsPostObjectResponse,
								3);
					}
					handleObjectUpload(true);
				} else {
					// The response is logged before the failure handler runs, so the report
					// includes it if the handler gives up.
					setErrorLog(clsPostObjectResponse);
					handleFailer(clsPostObjectResponse);
				}
			} catch (NullPointerException exception) {
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(
							null,
							StruqturApp.APPLICATION_CONTEXT.getString(R.string.msg_server_error_something_went_wrong),
							3);
				}
			}
		}

		@Override
		public void failure(final RetrofitError retrofitError) {
			// After the destroy flag is set a transport failure only marks the row 0.
			if (isOnDestoryCall) {
				setObjectStatus(0);
				return;
			}

			if (handler != null) {

				// Handled one second later on the handler's thread; a null error text is logged as
				// "Null object return", and passing no response means the budget leads to either a
				// resend or the offline handoff.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (RetrofitInterface
								.handleRetrofitError(retrofitError) != null) {
							setErrorLog(RetrofitInterface
									.handleRetrofitError(retrofitError));
						} else {
							setErrorLog("Null object return");
						}
						handleFailer(null);
					}
				}, 1000);
			}
		}
	};

	/**
	 * The parameter named object hides the field, so the listener is given PostObject.this.object
	 * as the uploaded item.
	 */
	Callback<ClsPostObjectResponseWithResult> genericCallBackWithResult = new Callback<ClsPostObjectResponseWithResult>() {
		@Override
		public void success(ClsPostObjectResponseWithResult object, Response resultResponse) {

			// Same destroy handling as genericCallBack: database status only, no listener.
			if (isOnDestoryCall) {
				if (object != null
						&& !object.getIsAut()) {
					setObjectStatus(0);
					Utility.setLogin(false);
					return;
				}

				if (object != null
						&& object.getSuccess()) {
					handleObjectUpload(true);
				} else {
					setObjectStatus(0);
				}
				return;
			}

			// Unauthenticated: mark the row 0 and log out with a message.
			if (object != null && !object.getIsAut()) {
				setObjectStatus(0);
				Utility.logoutWithMsg(activity);
				return;
			}

			if (handler != null) {
				// Stop the pending timer so this answer does not see isTryOuts set later.
				handler.removeCallbacks(myRunnable);
			}
			try {
				if (object != null
						&& object.getSuccess()) {
					if (!isTryOuts && onObjectUpload != null) {
						onObjectUpload.onUploadSuccess(view, PostObject.this.object,
								object, 3);
					}
					handleObjectUpload(true);
				} else {
					setErrorLog(object);
					// Unsuccessful project answers go to the handler that reads this response
					// type.
					handleFailerWithResult(object);
				}
			} catch (NullPointerException exception) {
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null,
							StruqturApp.APPLICATION_CONTEXT.getString(R.string.msg_server_error_something_went_wrong),
							3);
				}
			}
		}

		@Override
		public void failure(final RetrofitError retrofitError) {
			if (isOnDestoryCall) {
				setObjectStatus(0);
				return;
			}

			if (handler != null) {

				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (RetrofitInterface
								.handleRetrofitError(retrofitError) != null) {
							setErrorLog(RetrofitInterface
									.handleRetrofitError(retrofitError));
						} else {
							setErrorLog("Null object return");
						}
						// Transport failures of project posts use
						// handleFailer(ClsPostObjectResponse) with no response.
						handleFailer(null);
					}
				}, 1000);
			}
		}
	};

	Callback<ClsDaysResponse> getDaysCallback = new Callback<ClsDaysResponse>() {
		@Override
		public void success(ClsDaysResponse object, Response resultResponse) {

			// Same destroy handling as the other callbacks: database status only.
			if (isOnDestoryCall) {
				if (object != null
						&& !object.getIsAut()) {
					setObjectStatus(0);
					Utility.setLogin(false);
					return;
				}

				if (object != null
						&& object.getSuccess()) {
					handleObjectUpload(true);
				} else {
					setObjectStatus(0);
				}
				return;
			}

			if (object != null && !object.getIsAut()) {
				setObjectStatus(0);
				Utility.logoutWithMsg(activity);
				return;
			}

			if (handler != null) {
				handler.removeCallbacks(myRunnable);
			}
			try {
				if (object != null
						&& object.getSuccess()) {
					if (!isTryOuts && onObjectUpload != null) {
						// Success reaches the listener with the ClsDaysResponse as payload, code
						// 3, while isTryOuts is false.
						onObjectUpload.onUploadSuccess(view, PostObject.this.object,
								object, 3);
					}
					handleObjectUpload(true);
				} else {
					setErrorLog(object);
					// Unsuccessful answers go to the handler that reads ClsDaysResponse errors and
					// message.
					handleFailerGetDays(object);
				}
			} catch (NullPointerException exception) {
				if (onObjectUpload != null) {
					onObjectUpload.onUploadFail(null,
							StruqturApp.APPLICATION_CONTEXT.getString(R.string.msg_server_error_something_went_wrong),
							3);
				}
			}
		}

		@Override
		public void failure(final RetrofitError retrofitError) {
			if (isOnDestoryCall) {
				setObjectStatus(0);
				return;
			}

			if (handler != null) {

				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (RetrofitInterface
								.handleRetrofitError(retrofitError) != null) {
							setErrorLog(RetrofitInterface
									.handleRetrofitError(retrofitError));
						} else {
							setErrorLog("Null object return");
						}
						// Transport failures use handleFailer(ClsPostObjectResponse) with no
						// response, like the generic callback.
						handleFailer(null);
					}
				}, 1000);
			}
		}
	};

	Callback<ClsInitApp> callbackInitApp = new Callback<ClsInitApp>() {
		@Override
		public void success(ClsInitApp clsInitApp, Response response) {
			// After the destroy flag is set init answers are ignored entirely, with no retry and
			// no report.
			if (isOnDestoryCall) {
				return;
			}
			if (clsInitApp != null) {
				clsInitApp.isAut();
			}
			// A successful answer, or an unsuccessful one whose message Utility.isValueNull does
			// not reject, goes to initAppSuccess so the caller receives the message with code 5.
			if (clsInitApp != null && clsInitApp.getSuccess()) {
				initAppSuccess(clsInitApp, response);
			} else {
				if (clsInitApp != null && !Utility.isValueNull(clsInitApp.getMsg())) {
					initAppSuccess(clsInitApp, response);
				} else {
					// With maxTryOuts 3, failures 1 and 2 retry and the third posts the error log
					// and reports code 1.
					failCount++;
					setErrorLog(clsInitApp);
					if (failCount < maxTryOuts) {
						initApp();
					} else {
						postAnError();
						if (onObjectUpload != null) {
							onObjectUpload.onUploadFail(view, clsInitApp, 1);
						}
					}
				}
			}
		}

		@Override
		public void failure(final RetrofitError retrofitError) {
			if (isOnDestoryCall) {
				return;
			}
			if (handler != null) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Offline shows a dialog and reports code 4 with the RetrofitError,
						// without counting or logging.
						if (!Utility.isInternetConnectionAvailable(activity)) {
							showDialog("Internet connection is not available");
							if (onObjectUpload != null) {
								onObjectUpload.onUploadFail(view, retrofitError, 4);
							}
							return;
						}
						String error = RetrofitInterface
								.handleRetrofitError(retrofitError);
						setErrorLog(error);
						failCount++;
						// Same budget as the success path: with maxTryOuts 3, the third transport
						// failure posts the log and reports code 4.
						if (failCount < maxTryOuts) {
							initApp();
						} else {
							postAnError();
							if (onObjectUpload != null) {
								onObjectUpload.onUploadFail(view,
										retrofitError,
										4);
							}
						}
					}
				}, 1000);
			}
		}
	};

	/**
	 * One-way switch: sets isTryOuts unless the destroy flag is set; it runs 8 seconds after run()
	 * starts types 0 and 17, or at once from the failure handlers.
	 */
	private Runnable myRunnable = new Runnable() {

		@Override
		public void run() {
			if (isOnDestoryCall) {
				return;
			}

			if (!isTryOuts) {
				isTryOuts = true;
			}

		}
	};

	/**
	 * Only a true argument does anything: the row, or every element of products for a ClsProduct,
	 * is marked 3 and then deleted.
	 */
	private void handleObjectUpload(boolean isSucess) {
		if (isSucess) {
			if (object == null) {
				return;
			}
			if (object instanceof ClsProduct) {
				for (ClsProduct product : products) {
					StruqturApp.database.setCurrentStatus(product, 3);
					StruqturApp.database.delete(product);
				}
			} else {
				StruqturApp.database.setCurrentStatus(object, 3);
				StruqturApp.database.delete(object);
			}
		}
	}

	private void showDialog(final String msg) {
		// Needs a non-null activity; the destroy flag is checked when the runnable runs on the UI
		// thread, so a flag set in between still suppresses the dialog.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isOnDestoryCall) {
					return;
				}
				Utility.openAlertDialog(activity, msg);
			}
		});
	}

	@Override
	public void run() {
		// The error report is rebuilt before each run, so log entries from an earlier run never
		// carry over.
		initErrorObject();

		switch (type) {
			case 0:
			case 17:
				// Types 0 and 17 arm the 8-second timer; removing it first keeps a second run()
				// from stacking two timers.
				if (handler != null) {
					handler.removeCallbacks(myRunnable);
					handler.postDelayed(myRunnable, 8000);
				}
				uploadObjectOnServer();
				break;

			case 1:
				initApp();
				break;

			case 2:
				// The chain starts at index 0 and stops after index 6.
				getInitData(0, queryParameter);
				break;

			case 4:
				// For type 4, param is the server method name and queryParameter the query string.
				getData(param, queryParameter, map);
				break;

			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
				// These types only differ in error metadata; the request itself is chosen by the
				// object's class.
				uploadObjectOnServer();
				break;
		}
	}

	private void initErrorObject() {

		// Each type's branch sets URL, title and data, and the cast in each branch must match the
		// object's class or a ClassCastException stops the run before any request.
		clsCommonErrorObject = new ClsCommonErrorObject();
		// Type 0 needs a ClsDatabseImage; placeholder fields are filled with the text "null".
		if (type == 0) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.serverUrl("https://api.app.example/appApi10/postImage?apikey=") + Utility.getApiKey());
			ClsDatabseImage clsImageData = (ClsDatabseImage) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsImageData.getProjectId());
			commonErrorData.setComment(clsImageData.getComment());
			commonErrorData.setCreated(clsImageData.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("Bild");
		} else if (type == 17) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.serverUrl("https://api.app.example/appApi10/postDocument?apikey=") + Utility.getApiKey());
			ClsDatabseDocument database = (ClsDatabseDocument) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(database.getProjectId());
			commonErrorData.setComment(database.getComment());
			commonErrorData.setCreated(database.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("Document");
		} else if (type == 1) {
			clsCommonErrorObject.setDataType("GET");
			clsCommonErrorObject.setUrl(Utility.getUrlForInitApp());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("Init");
		} else if (type == 5) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForPostNotice());
			ClsComment clsComment = (ClsComment) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId("null");
			commonErrorData.setComment(clsComment.getComment());
			commonErrorData.setCreated("null");
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostNotice");
		} else if (6 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForPostProjectComments());
			ClsProjectComment clsProjectComment = (ClsProjectComment) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsProjectComment.getProjectId() + "");
			commonErrorData.setComment(clsProjectComment.getComment());
			commonErrorData.setCreated(clsProjectComment.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostProjectComments");
		} else if (7 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForPostProject());
			ClsProject clsProject = (ClsProject) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId("null");
			commonErrorData.setProjectId(clsProject.getProjectName() + "");
			commonErrorData.setCreated(clsProject.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostNewProject");
		} else if (22 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlSendMailToServer());
			ClsMail clsMail = (ClsMail) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId("null");
			commonErrorData.setProjectId(clsMail.getProjectId() + "");
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("SendAttendanceToMail");
		} else if (8 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForPostProduct());
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			// Type 8 reads the first product, so products must be set and non-empty before run().
			commonErrorData.setProjectId(products.get(0).getProjectId());
			commonErrorData.setProjectId(products.get(0).getProjectName());
			commonErrorData.setCreated(products.get(0).getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("postProductToProject");
		} else if (9 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForEditProduct());
			ClsEditProduct clsEditProduct = (ClsEditProduct) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsEditProduct.getProjectId());
			commonErrorData.setCreated(clsEditProduct.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("SetProjectProduct");
		} else if (10 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForPostReport());
			ClsDbTimeReport clsEditTimeReport = (ClsDbTimeReport) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsEditTimeReport.getProjectId());
			commonErrorData.setCreated(clsEditTimeReport.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("postReport");
		} else if (20 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getEditEdiUrl());
			ClsEdiEditProduct clsEdiEditProduct = (ClsEdiEditProduct) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsEdiEditProduct.getProjectId());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("SetEDIOrder");
		} else if (19 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForEditLeaveReport());
			ClsEditLeaveTimeReport clsEditLeaveTimeReport = (ClsEditLeaveTimeReport) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsEditLeaveTimeReport.getProjectId());
			commonErrorData.setCreated(clsEditLeaveTimeReport.getCreated());
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("SetLeaveReport");
		} else if (21 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForCreateUser());
			ClsContact clsContact = (ClsContact) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			clsCommonErrorObject.setData(commonErrorData);
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("CreateUser");
		} else if (13 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject
					.setUrl(Utility.getUrlForPostAttendanceFreeUser());
			ClsFreeUser clsFreeUser = (ClsFreeUser) object;
			CommonErrorData commonErrorData = new CommonErrorData();
			commonErrorData.setPicture("null");
			commonErrorData.setProjectId(clsFreeUser.getId());
			commonErrorData.setCreated(clsFreeUser.getFirstName());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostAttendanceFreeUser");
		} else if (14 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject
					.setUrl(Utility.getUrlForPostAttendanceReport());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostAttendanceReport");
		} else if (15 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject
					.setUrl(Utility.getUrlForPostAttendanceReport());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("PostAttendanceReport");
		} else if (16 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForDeletePicture());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("DeletePicture");
		} else if (23 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForDeleteProduct());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);

			clsCommonErrorObject.setErrorTitle("DeleteProjectProduct");
		} else if (18 == type) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getUrlForDeleteDocuemnt());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);
			clsCommonErrorObject.setErrorTitle("DeleteDocument");
		} else if (4 == type) {
			clsCommonErrorObject.setDataType("GET");
			clsCommonErrorObject.setUrl(Utility.getQueryURL(param));
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);
			clsCommonErrorObject.setErrorTitle(param);
		} else if (type == 2) {
			clsCommonErrorObject.setDataType("GET");
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);
		} else if (type == 24) {
			clsCommonErrorObject.setDataType("POST");
			clsCommonErrorObject.setUrl(Utility.getRefreshTokenURL());
			CommonExtraParams commonExtraParams = new CommonExtraParams();
			commonExtraParams.setContentType("noExtraParams");
			commonExtraParams.setAsync(true);
			commonExtraParams.setShouldAuthenticate(false);
			clsCommonErrorObject.setExtraParams(commonExtraParams);
		}
		// These settings apply to every type, including types that have no branch above.
		clsCommonErrorObject.setOfflineMode(false);
		clsCommonErrorObject.setIsInTempDB(false);
		clsCommonErrorObject.setMaxTryOuts(maxTryOuts);
		clsCommonErrorObject.setMaxTryOutsOnError(maxTryOuts);
		clsCommonErrorObject.setSaveResponseToDB(false);

		clsCommonErrorObject.setSaveToJSONOnNoConnection(true);
		//For Error Logs
		ArrayList<CommonErrorLog> commonErrorLogs = new ArrayList<CommonErrorLog>();
		clsCommonErrorObject.setErrorLog(commonErrorLogs);
		clsCommonErrorObject.setSaveToJSONActive(false);

		clsCommonErrorObject.setImgSend(false);
	}

	private void setErrorLog(Object object) {
		// Utility.getErrorLog converts the response, and errorOnUnUpload counts entries added
		// since the last postAnError.
		if (object != null) {
			CommonErrorLog errorLog = Utility.getErrorLog(object);
			clsCommonErrorObject.getErrorLog().add(errorLog);
			clsCommonErrorObject.setErrorOnUnUpload(clsCommonErrorObject
					.getErrorOnUnUpload() + 1);
		} else {
			// A null response is logged as fixed text through the String overload.
			setErrorLog("Getting no response from server.Response is blank");
		}

	}

	private void setErrorLog(String error) {
		// A null error recurses once with fixed, non-null text, so the recursion ends after one
		// step.
		if (error != null) {
			CommonErrorLog errorLog = new CommonErrorLog();
			errorLog.setErrMsg(error);
			clsCommonErrorObject.getErrorLog().add(errorLog);
			clsCommonErrorObject.setErrorOnUnUpload(clsCommonErrorObject.getErrorOnUnUpload() + 1);
		} else {
			setErrorLog("Getting no response from server.Response is blank");
		}

	}
// Sending Error Log to Server

	private void postAnError() {

		// The answer is ignored apart from an unauthenticated reply, which logs the user out.
		Callback<ClsCommonResponse> commonResponse = new Callback<ClsCommonResponse>() {

			@Override
			public void success(ClsCommonResponse response, Response resultResponse) {
				if (response != null && !response.isAut()) {
					Utility.logoutWithMsg(activity);
				}
			}

			@Override
			public void failure(RetrofitError error) {
			}
		};

		// The report is serialised twice, once for the debug log and once for the request body.
		Log.d("Json Error Object",Utility.getErrorObject(clsCommonErrorObject));
		RetrofitInterface.getRestApiMethods().postError(Utility.getApiKey(),
				Utility.getErrorObject(clsCommonErrorObject), commonResponse);

		// Clearing after sending lets the next report begin empty, since the same error object is
		// kept for the rest of the run.
		if (clsCommonErrorObject != null && clsCommonErrorObject.getErrorLog() != null) {
			clsCommonErrorObject.getErrorLog().clear();
			clsCommonErrorObject.setErrorOnUnUpload(0);
		}
	}
}
