/*
 * Connects a fixed set of native components to a HummerContext and supplies the JavaScript classes
 * that scripts use to reach them. The bridgeScript constant defines one JavaScript class per
 * component. Each class turns property writes and method calls into invoke calls that carry the
 * component name, an object id, a native method name and converted arguments, and then publishes
 * the class on __GLOBAL__. registerComponents creates one invoker per component, registers them
 * all with the given context, and finally hands the script to the same context under the name
 * "hummerx.js". The Java invoker list and the script's class list name the same fourteen
 * components in the same order.
 */
package com.didi.hummer.register;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.ApolloInvoker;
import com.didi.hummerx.comp.BannerInvoker;
import com.didi.hummerx.comp.BottomSheetDialogInvoker;
import com.didi.hummerx.comp.CacheInvoker;
import com.didi.hummerx.comp.CleanerInvoker;
import com.didi.hummerx.comp.HttpClientInvoker;
import com.didi.hummerx.comp.ImagePickerInvoker;
import com.didi.hummerx.comp.KopHttpClientInvoker;
import com.didi.hummerx.comp.LoggerInvoker;
import com.didi.hummerx.comp.OmegaInvoker;
import com.didi.hummerx.comp.PhoneInvoker;
import com.didi.hummerx.comp.PhotoViewerInvoker;
import com.didi.hummerx.comp.UniPayInvoker;
import com.didi.hummerx.comp.WheelViewInvoker;

/**
 * Static-only holder with no instance state; it exposes the shared script constant and the single
 * registration entry point that both work against one HummerContext.
 */
public class HummerComponents {

    /**
     * Every class in this script follows one pattern, so a new component should copy it exactly.
     * The class passes its own name string to super and as the first invoke argument. Instance
     * members pass this.objID as the object id, while static members pass 0. Property setters
     * first keep the raw value in an underscore field, then convert it with transSingleArg and
     * invoke a native method named set plus the capitalised property. Methods convert all
     * arguments with transArgs. Only getDiskCacheSize, isApolloAllowed and readApolloParam return
     * invoke's result; every other member returns undefined.
     */
    public static final String bridgeScript =
            "var ImagePicker = class ImagePicker extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('ImagePicker', ...args);\n" +
                    "    }\n" +
                    "    set maxSize(arg) {\n" +
                    "        this._maxSize = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n" +
                    "    }\n" +
                    "    get maxSize() {\n" +
                    "        return this._maxSize;\n" +
                    "    }\n" +
                    "    pickImage(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n" +
                    "    }\n" +
                    "    takePhoto(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.ImagePicker = ImagePicker;\n" +
                    "var Phone = class Phone extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Phone', ...args);\n" +
                    "    }\n" +
                    "    call(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Phone', this.objID, 'call', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Phone = Phone;\n" +
                    "var Cache = class Cache extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Cache', ...args);\n" +
                    "    }\n" +
                    "    static getDiskCacheSize(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n" +
                    "    }\n" +
                    "    static cleanDiskCache(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Cache', 0, 'cleanDiskCache', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Cache = Cache;\n" +
                    "var UniPay = class UniPay extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('UniPay', ...args);\n" +
                    "    }\n" +
                    "    openUniPay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'openUniPay', ...args);\n" +
                    "    }\n" +
                    "    openUniPrepay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n" +
                    "    }\n" +
                    "    closePay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'closePay', ...args);\n" +
                    "    }\n" +
                    "    closePrePay(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('UniPay', this.objID, 'closePrePay', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.UniPay = UniPay;\n" +
                    "var KopHttpClient = class KopHttpClient extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('KopHttpClient', ...args);\n" +
                    "    }\n" +
                    "    static post(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'post', ...args);\n" +
                    "    }\n" +
                    "    static download(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'download', ...args);\n" +
                    "    }\n" +
                    "    static upload(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('KopHttpClient', 0, 'upload', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.KopHttpClient = KopHttpClient;\n" +
                    "var WheelView = class WheelView extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('WheelView', ...args);\n" +
                    "    }\n" +
                    "    set data(arg) {\n" +
                    "        this._data = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('WheelView', this.objID, 'setData', arg);\n" +
                    "    }\n" +
                    "    get data() {\n" +
                    "        return this._data;\n" +
                    "    }\n" +
                    "    set selectedPosition(arg) {\n" +
                    "        this._selectedPosition = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n" +
                    "    }\n" +
                    "    get selectedPosition() {\n" +
                    "        return this._selectedPosition;\n" +
                    "    }\n" +
                    "    setOnItemSelectedListener(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.WheelView = WheelView;\n" +
                    "var Logger = class Logger extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Logger', ...args);\n" +
                    "    }\n" +
                    "    static log(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Logger', 0, 'log', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Logger = Logger;\n" +
                    "var PhotoViewer = class PhotoViewer extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('PhotoViewer', ...args);\n" +
                    "    }\n" +
                    "    set src(arg) {\n" +
                    "        this._src = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n" +
                    "    }\n" +
                    "    get src() {\n" +
                    "        return this._src;\n" +
                    "    }\n" +
                    "    show(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'show', ...args);\n" +
                    "    }\n" +
                    "    hide(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'hide', ...args);\n" +
                    "    }\n" +
                    "    setClickListener(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.PhotoViewer = PhotoViewer;\n" +
                    "var Banner = class Banner extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Banner', ...args);\n" +
                    "    }\n" +
                    "    set data(arg) {\n" +
                    "        this._data = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('Banner', this.objID, 'setData', arg);\n" +
                    "    }\n" +
                    "    get data() {\n" +
                    "        return this._data;\n" +
                    "    }\n" +
                    "    setCurrentItem(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n" +
                    "    }\n" +
                    "    onPageChange(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageChange', ...args);\n" +
                    "    }\n" +
                    "    onPageScroll(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageScroll', ...args);\n" +
                    "    }\n" +
                    "    onPageScrollStateChange(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n" +
                    "    }\n" +
                    "    onItemClick(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onItemClick', ...args);\n" +
                    "    }\n" +
                    "    onItemView(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Banner', this.objID, 'onItemView', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Banner = Banner;\n" +
                    "var BottomSheetDialog = class BottomSheetDialog extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('BottomSheetDialog', ...args);\n" +
                    "    }\n" +
                    "    set contentView(arg) {\n" +
                    "        this._contentView = arg;\n" +
                    "        arg = transSingleArg(arg);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n" +
                    "    }\n" +
                    "    get contentView() {\n" +
                    "        return this._contentView;\n" +
                    "    }\n" +
                    "    setContentHeight(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n" +
                    "    }\n" +
                    "    show(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n" +
                    "    }\n" +
                    "    dismiss(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\n" +
                    "var Omega = class Omega extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Omega', ...args);\n" +
                    "    }\n" +
                    "    static trackEvent(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Omega', 0, 'trackEvent', ...args);\n" +
                    "    }\n" +
                    "    static trackError(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Omega', 0, 'trackError', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Omega = Omega;\n" +
                    "var Apollo = class Apollo extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Apollo', ...args);\n" +
                    "    }\n" +
                    "    static isApolloAllowed(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n" +
                    "    }\n" +
                    "    static readApolloParam(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        return invoke('Apollo', 0, 'readApolloParam', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Apollo = Apollo;\n" +
                    "var Cleaner = class Cleaner extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('Cleaner', ...args);\n" +
                    "    }\n" +
                    "    static cleanAllAppData(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.Cleaner = Cleaner;\n" +
                    "var HttpClient = class HttpClient extends Base {\n" +
                    "    constructor(...args) {\n" +
                    "        super('HttpClient', ...args);\n" +
                    "    }\n" +
                    "    static get(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'get', ...args);\n" +
                    "    }\n" +
                    "    static post(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'post', ...args);\n" +
                    "    }\n" +
                    "    static download(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'download', ...args);\n" +
                    "    }\n" +
                    "    static upload(...args) {\n" +
                    "        let stash = args;\n" +
                    "        args = transArgs(...args);\n" +
                    "        invoke('HttpClient', 0, 'upload', ...args);\n" +
                    "    }\n" +
                    "}\n" +
                    "__GLOBAL__.HttpClient = HttpClient;\n";

    /**
     * Registers the components with the given context, one call per component, in a fixed order:
     * fourteen native invokers followed by the bridge script. A null context throws
     * NullPointerException at the first register call, before anything is registered. Every call
     * builds fresh invoker objects, so calling this twice on one context passes new instances to
     * register again; how the context treats that is decided by its register method. Adding a
     * component means adding an invoker line here and a matching class to bridgeScript under the
     * same name.
     */
    public static void registerComponents(HummerContext context) {
        // ImagePicker is used per instance in the script: a maxSize property plus pickImage and
        // takePhoto, all sent with this.objID.
        context.register(new ImagePickerInvoker());
        // The script's Phone class has one instance method, call, which forwards its converted
        // arguments unchanged.
        context.register(new PhoneInvoker());
        // In the script, Cache is reached only through static methods sent with object id 0. Its
        // getDiskCacheSize returns invoke's result to the caller, while cleanDiskCache returns
        // nothing.
        context.register(new CacheInvoker());
        // UniPay exposes four instance methods in the script, two that open and two that close,
        // each forwarded under the same name it has in JavaScript.
        context.register(new UniPayInvoker());
        // KopHttpClient, like HttpClient below, uses only static methods with object id 0. Its
        // script class has post, download and upload but no get, so a script calling
        // KopHttpClient.get finds no such method on the class.
        context.register(new KopHttpClientInvoker());
        // WheelView pairs two mirrored properties with a listener setter. For example, assigning
        // selectedPosition = 2 stores 2 in _selectedPosition and sends setSelectedPosition with
        // transSingleArg(2). Reading selectedPosition later returns that stored 2 straight from
        // the script object without calling invoke.
        context.register(new WheelViewInvoker());
        // Logger has a single static log member, which forwards with object id 0, so scripts call
        // it on the class rather than on an instance.
        context.register(new LoggerInvoker());
        // For PhotoViewer, the script's setClickListener forwards to the native method name
        // setClickEvent, not setClickListener. Renaming either side means editing that string
        // inside bridgeScript. The src property and the show and hide methods keep matching names.
        context.register(new PhotoViewerInvoker());
        // Banner has a data property and six instance methods. Five of the six, such as
        // onPageChange and onItemClick, take arguments that are passed through transArgs like any
        // other method call.
        context.register(new BannerInvoker());
        // BottomSheetDialog mixes a contentView property, whose getter returns the last value
        // assigned in script, with setContentHeight, show and dismiss instance methods.
        context.register(new BottomSheetDialogInvoker());
        // Omega offers only static trackEvent and trackError in the script, both sent with object
        // id 0 and neither returning a value.
        context.register(new OmegaInvoker());
        // Apollo's two static members, isApolloAllowed and readApolloParam, are two of the three
        // script members that return invoke's result, so scripts can use their values directly.
        context.register(new ApolloInvoker());
        // Cleaner has a single static cleanAllAppData member that forwards with object id 0 and
        // returns nothing.
        context.register(new CleanerInvoker());
        // HttpClient is the last invoker and matches the last class in bridgeScript. Its script
        // class has static get, post, download and upload, each forwarded with object id 0 and
        // returning nothing, so any response has to come back through the converted arguments.
        context.register(new HttpClientInvoker());
        // The script is passed only after all fourteen invokers, so by the time the context
        // receives it, every component name the script forwards to already has an invoker
        // registered. "hummerx.js" is the name given alongside the script text.
        context.register(bridgeScript, "hummerx.js");
    }
}
