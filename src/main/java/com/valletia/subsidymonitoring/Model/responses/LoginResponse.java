/*
 * Reply type whose "data" payload is a single UserDetail.
 */
package com.valletia.subsidymonitoring.Model.responses;

public class LoginResponse extends ApiResponse<UserDetail> {
}
