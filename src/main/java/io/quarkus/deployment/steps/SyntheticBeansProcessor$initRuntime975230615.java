/*
 * Registers the runtime-phase synthetic beans with ArcRecorder. deploy labels the shared
 * StartupContext with the step name and calls deploy_0. deploy_0 first wraps four RuntimeValue
 * entries from the context as suppliers under keys proxykey274 to proxykey277. It then reads
 * thirteen context values, including those new suppliers, into a map keyed by bean identifiers and
 * passes the map to initRuntimeSupplierBeans. The context is the only state shared with other
 * steps: keys proxykey74, proxykey75 and proxykey76 are written by the VertxCoreProcessor.build
 * step, so that step must have run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

 /**
  * Sets the step name on the context before any work, so the context names this step while
  * deploy_0 runs; the argument array passed on has length zero.
  */
 @Override
 public void deploy(StartupContext context) {
            context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
         
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The four createSupplier calls must come before the map is filled, because entries such as
     * the DynamoDbClientBuilder and Router beans are read back from the keys those calls write.
     * The command-line arguments are the one value fetched by a named context key rather than a
     * proxykey.
     */
    public void deploy_0(StartupContext context, Object[] args) {
    
         // io.quarkus.arc.runtime.ArcRecorder
         ArcRecorder arcRecorder = new ArcRecorder();
        // io.quarkus.runtime.RuntimeValue
        context.putValue("proxykey274", arcRecorder.createSupplier((RuntimeValue)context.getValue("proxykey55")));
        // io.quarkus.runtime.RuntimeValue
        context.putValue("proxykey275", arcRecorder.createSupplier((RuntimeValue)context.getValue("proxykey95")));
        // io.quarkus.runtime.RuntimeValue
        context.putValue("proxykey276", arcRecorder.createSupplier((RuntimeValue)context.getValue("proxykey96")));
        // io.quarkus.runtime.RuntimeValue
        context.putValue("proxykey277", arcRecorder.createSupplier((RuntimeValue)context.getValue("proxykey270")));
        // java.util.HashMap
        HashMap supplierBeans = new HashMap<>();
        // proxykey277
        Object dynamoDbClientBuilder = context.getValue("proxykey277");
        // software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder
        supplierBeans.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c", dynamoDbClientBuilder);
        // proxykey74
        Object vertx = context.getValue("proxykey74");
        // io.vertx.core.Vertx
        supplierBeans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        // proxykey69
        Object managedExecutor = context.getValue("proxykey69");
        // io.smallrye.context.SmallRyeManagedExecutor
        supplierBeans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        // proxykey275
        Object router = context.getValue("proxykey275");
        // io.vertx.ext.web.Router
        supplierBeans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        // io.quarkus.runtime.StartupContext.raw-command-line-args
        Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        // java.lang.Object
        supplierBeans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        // proxykey75
        Object mainEventLoopGroup = context.getValue("proxykey75");
        // io.netty.channel.EventLoopGroup
        supplierBeans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        // proxykey76
        Object bossEventLoopGroup = context.getValue("proxykey76");
        // io.netty.channel.EventLoopGroup
        supplierBeans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        // proxykey276
        Object mutinyRouter = context.getValue("proxykey276");
        // io.vertx.mutiny.ext.web.Router
        supplierBeans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        // proxykey106
        Object oasFilter = context.getValue("proxykey106");
        // org.eclipse.microprofile.openapi.OASFilter
        supplierBeans.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        // proxykey274
        Object httpBinderConfiguration = context.getValue("proxykey274");
        // io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration
        supplierBeans.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c", httpBinderConfiguration);
        // proxykey83
        Object tenantConfigBean = context.getValue("proxykey83");
        // io.quarkus.oidc.runtime.TenantConfigBean
        supplierBeans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        // proxykey53
        Object dataSource = context.getValue("proxykey53");
        // io.agroal.api.AgroalDataSource
        supplierBeans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        // proxykey81
        Object userInfoCache = context.getValue("proxykey81");
        // io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache
        supplierBeans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
        
        // Each key pairs a type name with a suffix, so two beans of one type stay apart: the
        // EventLoopGroup values from proxykey75 and proxykey76 get distinct keys and neither put
        // overwrites the other, leaving thirteen entries in the map handed over here.
        arcRecorder.initRuntimeSupplierBeans(supplierBeans);
    }

    /**
     * Returns a fresh zero-length array on each call; deploy passes it straight to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        Object[] args = new Object[0];
        return args;
    }
}
