/*
 * Error holder that pairs an optional ErrorEnum type, an optional message and an optional
 * exception. Each constructor sets only the fields it receives and leaves the rest null. For
 * example, the message-only constructor leaves the type null, so callers must null-check every
 * getter's result.
 */
package com.telnezo.jp.models;

public class InnovativeError
{
	private String errorMessage;
	private ErrorEnum errorType;
	private Exception exception;
	
	public InnovativeError(ErrorEnum errorType)
	{
		this.errorType=errorType;
	}
	
	public InnovativeError(ErrorEnum errorType, String errorMessage)
	{
		this.errorMessage=errorMessage;
		this.errorType=errorType;
	}

	public InnovativeError(String errorMessage)
	{
		this.errorMessage=errorMessage;
	}
	
	/**
	 * Constructors that take an exception store it through setException, while the type and the
	 * message are assigned directly.
	 */
	public InnovativeError(ErrorEnum errorType, Exception exception)
	{
		this.errorType=errorType;
		setException(exception);
	}
	
	public InnovativeError(ErrorEnum errorType, String errorMessage, Exception exception)
	{
		this.errorMessage=errorMessage;
		this.errorType=errorType;
		setException(exception);
	}
	
	public InnovativeError(String errorMessage, Exception exception)
	{
		this.errorMessage=errorMessage;
		setException(exception);
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage=errorMessage;
	}

	public ErrorEnum getErrorType()
	{
		return errorType;
	}

	public void setErrorType(ErrorEnum errorType)
	{
		this.errorType=errorType;
	}

	public Exception getException()
	{
		return exception;
	}

	public void setException(Exception exception)
	{
		this.exception=exception;
	}
}
