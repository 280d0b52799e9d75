package com.didichuxing.pkg.download.http

/**
 * The HTTP adapter a PkgDownloadProvider may hand to the package downloader.
 */
interface IHttpAdapter
