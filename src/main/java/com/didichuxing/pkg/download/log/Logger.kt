package com.didichuxing.pkg.download.log

/**
 * The logger a PkgDownloadProvider hands to the package downloader.
 */
interface Logger
