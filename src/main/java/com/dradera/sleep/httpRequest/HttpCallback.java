package com.dradera.sleep.httpRequest;

public abstract class HttpCallback<T> {

	public abstract void onSuccess(T response);

	/**
	 * When call failed will be invoked
	 * @param ex
	 */
	public abstract void onFail(Exception ex);

	/**
	 * If you want to do something when request finish or cancel, you can
	 * override the method
	 */
	public void onFinish() {

	}

}
